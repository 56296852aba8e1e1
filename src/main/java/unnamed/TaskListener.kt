package unnamed

/** Hears a task: its result, or a failure code and cause. */
interface TaskListener {
    fun onSuccess(value: Any?)

    fun onFailure(statusCode: Int, error: Exception)
}
