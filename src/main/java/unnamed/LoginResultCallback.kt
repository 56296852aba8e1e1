package unnamed

import com.velmeren.VelmeRen
import emotion.onekm.MainTabActivity
import emotion.onekm.model.chat.ChatRefreshListener

/**
 * The chat account's registration answer (AppUtil.registerVelmerenAccount) for MainTabActivity,
 * kind 1: when the chat login did not know the account (MultiTypeCallback kind 17, codes 403 and
 * 404), the new chat token is stored with the login and the chat login runs again with it. No
 * token fails the login.
 */
class LoginResultCallback(val activity: MainTabActivity, val kind: Byte) : ChatRefreshListener {
    override fun Result(type: String?) {
        if (type.isNullOrEmpty()) {
            activity.onLoginFailed()
            return
        }
        val loginInfo = AppPrefs.loadLoginInfo(activity)
        loginInfo.velmerenToken = type
        AppPrefs.saveLoginInfo(activity, loginInfo)
        VelmeRen.loginWithAuthToken(loginInfo.userId, type, MultiTypeCallback(loginInfo, activity, 17))
    }
}
