package unnamed

import java.util.concurrent.ThreadFactory

/**
 * Names each thread of the pending executor OS_PENDING_EXECUTOR_ and its thread id, which the
 * queue checks to tell its own threads apart.
 */
class PendingThreadFactory(@JvmField val type: Byte) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable)
        thread.name = "OS_PENDING_EXECUTOR_" + thread.id
        return thread
    }
}
