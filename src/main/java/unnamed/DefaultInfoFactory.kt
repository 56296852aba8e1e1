package unnamed

/**
 * Describes generated message classes; type 1 is the empty factory that supports none.
 */
class DefaultInfoFactory(@JvmField val type: Int) : SchemaInfoFactory {
    override fun isSupported(messageType: Class<*>): Boolean = type != 1 && com.google.protobuf.MessageLite::class.java.isAssignableFrom(messageType)

    companion object {
        @JvmField
        val instance: DefaultInfoFactory = DefaultInfoFactory(0)
    }
}
