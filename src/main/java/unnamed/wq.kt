package unnamed

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Kind 14: once data collection is granted, sends the cached crash reports (stand-in: the crash
 * reporting service is not served, so nothing is sent).
 */
class wq(private val owner: Any, private val kind: Byte) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)
}
