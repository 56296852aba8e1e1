package unnamed

import android.content.Intent
import com.android.billingclient.api.Purchase
import emotion.onekm.ui.login.InputAccountActivity
import emotion.onekm.ui.login.InputSmsCodeActivity
import emotion.onekm.utils.json.JsonCommonParseHandler

/**
 * The answer to a verification request, by kind: 14 the SMS code that InputSmsCodeActivity sends
 * to the server (extra is the code), 28 the subscription receipt of ShopBuySubsActivity (target is
 * its SubscriptionViewModel, extra the purchase). An error answer is shown as onError shows it.
 */
open class SmsVerifyCallback(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte,
) : ApiCallback {
    constructor(kind: Byte, target: Any?, extra: Any?, unused: Boolean) : this(target, extra, kind)

    override fun onResponse(response: Any?) {
        val body = response as String?
        val handler = JsonCommonParseHandler(null)
        if (kind.toInt() == 14) {
            (target as InputSmsCodeActivity).hideProgress()
        }
        if (handler.parse(body)) {
            showError(handler)
            return
        }
        when (kind.toInt()) {
            14 -> {
                // A verified code goes on as Firebase's credential does: email sign-up moves on to
                // account input with the phone number, log id and code, anything else to SNS
                // sign-up.
                val activity = target as InputSmsCodeActivity
                if ("Email" == activity.snsType) {
                    val intent = Intent(activity, InputAccountActivity::class.java)
                    intent.putExtra("PhoneNumber", activity.phoneNumber)
                    intent.putExtra("SmsLogId", activity.smsLogId)
                    intent.putExtra("SmsCode", extra as String?)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.signUpWithSns()
                }
            }
            else -> {
                val viewModel = target as SubscriptionViewModel
                viewModel.isLoading.postValue(false)
                viewModel.purchaseResult.postValue(extra as Purchase)
            }
        }
    }

    override fun onException(code: Int, exception: Exception) {
        when (kind.toInt()) {
            14 -> (target as InputSmsCodeActivity).hideProgress()
            else -> (target as SubscriptionViewModel).isLoading.postValue(false)
        }
    }

    /** Told when the verification request failed, with the server's answer. */
    open fun onError(response: String?) {
        val handler = JsonCommonParseHandler(null)
        handler.parse(response)
        showError(handler)
    }

    private fun showError(handler: JsonCommonParseHandler) {
        when (kind.toInt()) {
            14 -> handler.showErrorAlert(target as InputSmsCodeActivity)
            else -> {
                val viewModel = target as SubscriptionViewModel
                viewModel.isLoading.postValue(false)
                viewModel.errorMessage.postValue(handler.errorInfo?.description)
            }
        }
    }
}
