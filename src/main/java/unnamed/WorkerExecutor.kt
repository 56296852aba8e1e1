package unnamed

import java.util.concurrent.Executor

/** Runs the crash reporter's background work on [executor]. */
class WorkerExecutor(private val executor: Executor) : Executor {
    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}
