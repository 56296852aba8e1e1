package unnamed

import android.content.Intent
import emotion.onekm.MainTabActivity
import emotion.onekm.R
import emotion.onekm.ui.login.EmailVerificationActivity

/**
 * The confirm button of the main screen's e-mail verification reminders (types 1 and 4): it opens
 * the e-mail verification screen.
 */
class MainTabDialogAction(private val activity: MainTabActivity, @JvmField val type: Int) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(activity, EmailVerificationActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
    }
}
