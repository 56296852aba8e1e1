package unnamed

import kotlinx.coroutines.coroutineScope

/** Runs a suspend task in a scope of its own, which ends once the task and all it started have ended. */
object ScopeRunner {
    @JvmStatic
    suspend fun runInScope(task: SuspendTask) {
        coroutineScope { task.run() }
    }
}
