package unnamed

/** The optional salt of ECIES parameters' key derivation. */
class Salt(bytes: ByteArray) {
    private val bytes = bytes.copyOf()

    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is Salt && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}
