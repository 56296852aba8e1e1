package unnamed

/** State checks. */
object IllegalStates {
    /** A call made in a state that does not allow it: throws IllegalStateException with message. */
    @JvmStatic
    fun fail(message: String) {
        throw IllegalStateException(message)
    }
}
