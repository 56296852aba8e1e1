package unnamed

/**
 * A finished task's result: its value, or the error it failed with.
 */
class CompletedResult(source: Any?, @JvmField val value: Any?, @JvmField val error: Throwable?) : TaskResult(source)
