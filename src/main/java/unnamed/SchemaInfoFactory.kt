package unnamed

/**
 * Tells whether it can describe a message class for serialisation.
 */
interface SchemaInfoFactory {
    fun isSupported(messageType: Class<*>): Boolean
}
