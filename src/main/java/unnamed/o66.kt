package unnamed

import com.google.android.exoplayer2.util.ParsableByteArray

/** Reads the system clock reference of an MPEG program stream pack header. */
object o66 {
    /**
     * The buffer stands just after the 4-byte pack start code; gives -9223372036854775807 when the
     * header is not an MPEG-2 one or its marker bits are wrong. The position is left unchanged.
     */
    @JvmStatic
    fun c(packetBuffer: ParsableByteArray): Long {
        val originalPosition = packetBuffer.position
        if (packetBuffer.bytesLeft() < 9) {
            return -9223372036854775807L
        }
        val scrBytes = ByteArray(9)
        packetBuffer.readBytes(scrBytes, 0, scrBytes.size)
        packetBuffer.position = originalPosition
        if (scrBytes[0].toInt() and 0xC4 != 0x44 || scrBytes[2].toInt() and 0x04 != 0x04 ||
            scrBytes[4].toInt() and 0x04 != 0x04 || scrBytes[5].toInt() and 0x01 != 0x01 ||
            scrBytes[8].toInt() and 0x03 != 0x03
        ) {
            return -9223372036854775807L
        }
        val b = LongArray(5) { scrBytes[it].toLong() and 0xFF }
        return (b[0] and 0x38 shr 3 shl 30) or (b[0] and 0x03 shl 28) or (b[1] shl 20) or
            (b[2] and 0xF8 shr 3 shl 15) or (b[2] and 0x03 shl 13) or (b[3] shl 5) or (b[4] shr 3)
    }
}
