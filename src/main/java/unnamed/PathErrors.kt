package unnamed

/**
 * Errors of vector path parsing.
 */
object PathErrors {
    @JvmStatic
    fun throwUnknownCommand(command: Char, message: String) {
        throw IllegalArgumentException(message + command)
    }
}
