package unnamed

/** Passes on a checked exception unchecked. */
object ErrorPropagation {
    @JvmStatic
    fun propagate(e: Throwable) {
        if (e is RuntimeException) throw e
        if (e is Error) throw e
        throw RuntimeException(e)
    }
}
