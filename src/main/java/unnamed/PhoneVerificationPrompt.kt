/*
 * Runs as a coroutine body that ignores its scope. It reads the stored login info and returns
 * early on each unmet condition. Otherwise it builds and shows a single-button dialog whose
 * confirm and dismiss handlers are bound to the activity.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import emotion.onekm.MainTabActivity
import emotion.onekm.R
import emotion.onekm.model.login.LoginInfo

/**
 * Shows the phone-number verification dialog when the account uses the app's own login,
 * has a registered e-mail and an unverified phone number. Any failure is ignored.
 */
class PhoneVerificationPrompt(
    val activity: MainTabActivity,
    val dialogOwner: MainTabActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val login = AppPrefs.loadLoginInfo(activity)
            if (login.method != LoginInfo.LOGIN_METHOD.onekm) return
            if (login.phoneNumberVerified) return
            if (!login.emailRegistered) return

            // The flag is cleared only on the path that goes on to show the dialog; every early
            // return leaves it unchanged.
            activity.phoneAuthCheckInProgress = false

            val title = activity.getString(R.string.authorize_phone_number_authorize)
            val message = activity.getString(R.string.authorize_number_authorize_fail)
            val btnText = activity.getString(R.string.authorize_number_authorize)

            val dialog = MessageDialog(dialogOwner).apply {
                this.title = title
                this.message = message
                icon = null
                positiveText = btnText
                onConfirm = SwitchLambda(activity, dialogOwner, 19)
                setOnDismissListener(ActivityDismissListener(activity, 0))
            }
            dialog.show()
        } catch (e: Throwable) {
        }
    }
}
