package unnamed

/** Failures that cannot happen. */
object dh {
    /** An IOException from an in-memory buffer: throws AssertionError with it. */
    @JvmStatic
    fun m(e: Throwable): Nothing = throw AssertionError(e)
}
