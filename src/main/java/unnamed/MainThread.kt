package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The main thread's id, a handler on it and an executor that runs tasks on it.
 */
object MainThread {
    @JvmField
    val ID: Long = Looper.getMainLooper().thread.id

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val executor = Executor { task -> handler.post(task) }
}
