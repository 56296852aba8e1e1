package unnamed

/** Failures that cannot happen. */
object dh {
    /** An IOException from an in-memory buffer: throws AssertionError with it. */
    @JvmStatic
    fun m(e: Throwable): Nothing = throw AssertionError(e)

    /** An index out of range: the message is the offending index. */
    @JvmStatic
    fun r(message: String) {
        throw IndexOutOfBoundsException(message)
    }

    /** An argument that is not allowed. */
    @JvmStatic
    fun o(message: String) {
        throw IllegalArgumentException(message)
    }
}
