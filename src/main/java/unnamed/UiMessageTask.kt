package unnamed

import android.app.Activity
import android.widget.Toast

/**
 * Shows a message on the callback's screen; run on its UI thread.
 */
class UiMessageTask(private val owner: MultiTypeCallback2, private val message: String?, @JvmField val type: Int) : Runnable {
    override fun run() {
        if (message != null) {
            Toast.makeText(owner.target as Activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
