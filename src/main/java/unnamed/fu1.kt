package unnamed

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * After the service start: when Android O or later refused it (402), the message goes through the
 * bound service instead and the result is 403; any other result stands.
 */
@Suppress("UNCHECKED_CAST")
class fu1(private val allowDuplicate: Boolean, private val context: Context, private val intent: Intent) :
    Continuation<Int, Task<Int>> {
    override fun then(task: Task<Int>): Task<Int> {
        if (!PlatformVersion.isAtLeastO() || task.result != 402) {
            return task
        }
        return (TaggedDispatcher2.bindToService(context, intent, allowDuplicate) as Task<Any?>)
            .continueWith(ls(1.toByte())) { 403 }
    }
}
