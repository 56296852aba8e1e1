package unnamed

/** Hears how an [HttpCall] ended: a response (successful or not) or a failure to get one. */
interface HttpCallback {
    fun onResponse(call: HttpCall, response: HttpResult)

    fun onFailure(call: HttpCall, e: Throwable)
}
