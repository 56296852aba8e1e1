package unnamed

/**
 * Throws the standard exceptions with a message.
 */
object Exceptions {
    @JvmStatic
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
