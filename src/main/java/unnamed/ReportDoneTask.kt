package unnamed

import android.app.Activity

/**
 * Closes the callback's screen once its work is done; posted with a delay so the user sees the result.
 */
class ReportDoneTask(private val owner: MultiTypeCallback2, @JvmField val type: Int) : Runnable {
    override fun run() {
        val activity = owner.target as Activity
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
