package unnamed

/**
 * Hears an API call: onResponse when the server answered (successfully or not), onFailure when
 * no answer came.
 */
interface NetworkListener {
    fun onResponse(call: ApiCall, response: ApiResponse)

    fun onFailure(call: ApiCall, e: Throwable)
}
