package unnamed

/**
 * Told the result of a finished task.
 */
interface TaskResultListener {
    fun onResult(result: TaskResult)
}
