package unnamed

/** Failures of list handling. */
object ListChecks {
    /** An element that may not be there: throws IllegalStateException. */
    @JvmStatic
    fun fail() {
        throw IllegalStateException("Unexpected element")
    }
}
