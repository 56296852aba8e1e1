package unnamed

/** Reads bytes out of [ByteData]: one byte, or a copy of a range. */
interface ByteAccessor {
    fun byteAt(data: ByteData, index: Int): Byte

    fun slice(data: ByteData, from: Int, to: Int): ByteData?
}
