package unnamed

/** Hears a chat request: the result, or the failure code and cause. */
interface ChatResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(code: Int, e: Exception)
}
