package unnamed

/**
 * An immutable run of bytes, as written in a bytes field.
 */
class ProtoBytes(bytes: ByteArray) {
    private val data: ByteArray = bytes.copyOf()

    fun size(): Int = data.size

    fun toByteArray(): ByteArray = data.copyOf()
}
