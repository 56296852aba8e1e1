package unnamed

/**
 * The result of a task, tied to the source that produced it.
 */
open class TaskResult(@JvmField val source: Any?)
