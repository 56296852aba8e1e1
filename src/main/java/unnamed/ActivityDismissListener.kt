package unnamed

import android.content.DialogInterface
import emotion.onekm.MainTabActivity

/**
 * A dialog's dismissal, handed to the screen that showed it; kind 0 is the main tabs' phone
 * verification prompt, whose check is over once its dialog is gone.
 */
class ActivityDismissListener(private val activity: Any, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> (activity as MainTabActivity).phoneAuthCheckInProgress = false
        }
    }
}
