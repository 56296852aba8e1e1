package unnamed

import android.os.Looper
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Checks on [scheduler] whether the main thread is stuck: [detectionTask] logs the main thread's
 * stack when it is blocked (the social SDK it stands in for is not rebuilt, so nothing is sent).
 */
object AnrDetector {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val detectionTask = Runnable {
        val main = Looper.getMainLooper().thread
        if (main.state == Thread.State.BLOCKED) {
            Log.w("AnrDetector", "Main thread blocked at " + main.stackTrace.firstOrNull())
        }
    }
}
