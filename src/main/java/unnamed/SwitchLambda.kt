/*
 * Runs one of several UI or network actions, chosen by kind, as a zero-argument function object.
 * invoke casts owner and argument to the types that kind expects, then posts a registration email,
 * forwards a value, sets a callback, starts a shop or SMS screen, returns an SNS email as an
 * activity result, or opens a URL. Callers must pair each kind with matching owner and argument
 * types, or invoke throws ClassCastException. Any kind without a branch throws
 * IllegalArgumentException.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import emotion.onekm.MainTabActivity
import emotion.onekm.SplashActivity
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.login.AuthorizeSmsActivity
import emotion.onekm.ui.login.InputEmailActivity
import emotion.onekm.ui.login.InputSnsEmailActivity
import emotion.onekm.ui.shop.ShopBuyInAppActivity
import emotion.onekm.ui.shop.ShopBuyItemActivity
import emotion.onekm.ui.shop.ShopBuySubsActivity
import emotion.onekm.ui.translate.AdditionalEmailActivity

class SwitchLambda(val owner: Any?, val argument: Any?, val kind: Byte) : () -> Any? {

    /**
     * kind is widened to Int so the when can match integer literals.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            val activity = owner as AdditionalEmailActivity
            val email = argument as String
            // The holder is built with this activity and code 3, and receives the POST result.
            val callback = FindPasswordHolder(activity, 3)
            val params = CallbackHelper.paramsOf("email", email)
            // The request path is appended to BASE_API_URL, and the email travels as a POST
            // parameter.
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/register/email.do", params, callback)
            Unit
        }
        1 -> { (owner as ValueSink).accept(argument); Unit }
        // Only the Function0 part of this cast is checked at runtime. The Unit return type is not
        // verified.
        2 -> { (owner as ControlBinding).callback = argument as () -> Unit; Unit }
        // The intent uses the chat activity as its context but is started through the fragment.
        5 -> { val fragment = owner as MembershipPromptFragment; val activity = argument as ChatDetailActivity; val intent = Intent(activity, ShopBuySubsActivity::class.java); intent.putExtra("shop_subs_item", "type_subs_vip_membership"); fragment.startActivity(intent); Unit }
        // An empty access token selects phone-number sign-up; otherwise firebase sign-up is
        // used.
        14 -> { val activity = owner as InputEmailActivity; val email = argument as String; activity.progressDialog?.show(); val handler = MultiRoleHandler(activity, 20); if (TextUtils.isEmpty(activity.accessToken)) AuthorizeApiManager.phoneNumberSignUp(activity, activity.phoneNumber, activity.smsLogId, activity.smsCode, email, activity.id, activity.password, activity.confirmPassword, true, handler) else AuthorizeApiManager.firebaseSignUp(activity, activity.accessToken, email, activity.id, activity.password, activity.confirmPassword, true, handler); Unit }
        // The email and the activity's snsType go back to the caller as an OK result before the
        // screen closes.
        15 -> { val activity = owner as InputSnsEmailActivity; val email = argument as String; val intent = Intent(); intent.putExtra("ExtraSNSEmail", email); intent.putExtra("ExtraSNSType", activity.snsType); activity.setResult(Activity.RESULT_OK, intent); activity.finish(); Unit }
        // The flag is set before the SMS screen starts, so it is already true when that screen
        // opens.
        19 -> { val activity = owner as MainTabActivity; val context = argument as MainTabActivity; activity.smsAuthStarted = true; val intent = Intent(context, AuthorizeSmsActivity::class.java); intent.putExtra("ExtraSNSType", "Email"); intent.putExtra("ParentActivity", "MainTabActivity"); activity.startActivity(intent); Unit }
        25 -> { val activity = owner as ShopBuyItemActivity; val context = argument as ShopBuyItemActivity; val intent = Intent(context, ShopBuyInAppActivity::class.java); intent.putExtra("shop_buy_inapp", "type_item_point"); activity.startActivity(intent); Unit }
        // finish only marks the splash screen to close, so the VIEW intent for the parsed url
        // still starts from it.
        26 -> { val handler = owner as SplashPromptHandler; val url = argument as String; val activity = handler.activity as SplashActivity; activity.finish(); val intent = Intent("android.intent.action.VIEW", Uri.parse(url)); activity.startActivity(intent); Unit }
        // The other kinds copy library internals (Compose, kotlinx.serialization, OkHttp, Coil, navigation) and
        // nothing in the app constructs them; they are kept in SwitchLambdaLibraryCopies.kt, out of the build.
        else -> throw IllegalArgumentException("SwitchLambda kind $kind is a library copy kept in SwitchLambdaLibraryCopies.kt, out of the build")
    }
}
