package unnamed

/**
 * Gets an API call's outcome: the response text, or the status code and cause.
 */
interface ResponseDelegate {
    fun onResponse(response: String)

    fun onException(code: Int, e: Exception?)
}
