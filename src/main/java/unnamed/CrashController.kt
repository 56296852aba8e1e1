package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executors

/**
 * Stand-in for the crash reporting service's controller: the app keeps no crash reports of its
 * own, so there is never anything pending to write or send, and both tasks complete at once.
 */
class CrashController {
    @JvmField
    val worker = Worker(WorkerExecutor(Executors.newSingleThreadExecutor()))

    @JvmField
    val reportSender = ReportSender()

    /** The controller's task queues: [Workers.common] runs its background work. */
    @JvmField
    val workers = Workers(TaskWorker((worker.executor as WorkerExecutor)))

    fun flushPendingReports(): Task<Void?> = Tasks.forResult(null)

    /** The controller's background queue. */
    class Worker(@JvmField val executor: Any)

    class Workers(@JvmField val common: TaskWorker)

    /** Sends the reports kept on the device; there are none to send. */
    class ReportSender {
        fun sendReports(settings: CrashSettingsData?, executor: WorkerExecutor): Task<Void?> = Tasks.forResult(null)
    }
}
