package unnamed

/**
 * One API request; its listener hears the outcome.
 */
interface ApiCall {
    /** The HTTP request this call sends. */
    fun request(): okhttp3.Request
}
