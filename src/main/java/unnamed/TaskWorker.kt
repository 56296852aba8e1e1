package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Runs the crash reporter's background work, one task after another, on [executor]. */
class TaskWorker(private val executor: Executor) {
    fun submitTask(task: Callable<*>): Task<*> = Tasks.call(executor, task)
}
