package unnamed

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The connection that delivers a message intent to the app's own messaging service (stand-in: the
 * push SDK is not served; the intent goes to the service through c07).
 */
class yn8(context: Context) {
    private val context: Context = context.applicationContext ?: context

    fun m(intent: Intent): Task<Void?> {
        val done = TaskCompletionSource<Void?>()
        val result = c07.b().c(context, intent)
        if (result == -1) {
            done.setResult(null)
        } else {
            done.setException(IllegalStateException("Messaging service not started: $result"))
        }
        return done.task
    }
}
