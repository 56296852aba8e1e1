package unnamed

/** Hears a request that failed: its code and cause. */
interface ExceptionListener {
    fun onException(code: Int, e: Exception)
}
