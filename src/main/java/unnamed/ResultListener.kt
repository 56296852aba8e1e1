package unnamed

/**
 * Told the result of a finished task.
 */
interface ResultListener {
    fun onResult(result: TaskResult)
}
