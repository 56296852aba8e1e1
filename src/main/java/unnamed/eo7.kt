package unnamed

import java.util.concurrent.Executor

/** The ads SDK's background executor: o runs a task on it. */
class eo7(private val executor: Executor) {
    fun o(task: Runnable) {
        executor.execute(task)
    }
}
