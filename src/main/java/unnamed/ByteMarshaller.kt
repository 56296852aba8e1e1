package unnamed

/** Turns values into bytes and back. */
interface ByteMarshaller {
    fun toBytes(value: Any?): ByteArray?

    fun fromBytes(bytes: ByteArray): Any
}
