package unnamed

/** An immutable run of bytes. */
class ByteData(@JvmField val bytes: ByteArray) {
    fun get(index: Int): Byte = bytes[index]

    fun byteAt(index: Int): Byte = bytes[index]

    companion object {
        /** The byte as an unsigned value, 0 to 255. */
        @JvmStatic
        fun toInt(b: Byte): Int = b.toInt() and 0xff
    }
}
