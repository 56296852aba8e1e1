package unnamed

import android.content.Intent
import emotion.onekm.MainTabActivity
import emotion.onekm.R
import emotion.onekm.ui.login.EmailVerificationActivity
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity

/**
 * The confirm button of the main screen's account reminders (MultiTypeCallback2 kind 22): type 4,
 * the password update, opens the password change; type 1, the e-mail verification, opens the
 * e-mail verification screen.
 */
class MainTabDialogAction(private val activity: MainTabActivity, @JvmField val type: Int) : Function0<Unit> {
    override fun invoke() {
        val screen = if (type == 4) SettingChangePasswordActivity::class.java else EmailVerificationActivity::class.java
        activity.startActivity(Intent(activity, screen))
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
    }
}
