package unnamed

/**
 * Asks its factories in order; a class is supported when any of them supports it.
 */
class CompositeInfoFactory : SchemaInfoFactory {
    @JvmField
    var factories: Array<SchemaInfoFactory?> = arrayOf()

    override fun isSupported(messageType: Class<*>): Boolean = factories.any { it != null && it.isSupported(messageType) }
}
