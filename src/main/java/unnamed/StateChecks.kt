package unnamed

/**
 * Fails on a state that must not happen.
 */
object StateChecks {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalStateException(message)
    }
}
