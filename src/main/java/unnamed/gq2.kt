package unnamed

/** Reads the big-endian int of four bytes at a position without moving. */
object gq2 {
    @JvmStatic
    fun g(position: Int, data: ByteArray): Int =
        (data[position].toInt() and 0xFF shl 24) or (data[position + 1].toInt() and 0xFF shl 16) or
            (data[position + 2].toInt() and 0xFF shl 8) or (data[position + 3].toInt() and 0xFF)
}
