/*
 * Exposes methods to page JavaScript: closing the host activity, clipboard copy, user profile
 * values, opening URLs, dialogs and an advertising-ID lookup. Many calls are wrapped in
 * runCatching, so a failure returns false or is dropped instead of reaching the JavaScript thread.
 * Async answers go back by evaluating "callback.callback(success, json)" in the page on the main
 * thread.
 */
package unnamed

import android.app.AlertDialog
import android.os.Looper
import android.webkit.JavascriptInterface

import co.vellezo.offerwall.ui.common.ext.aoCopyText
import co.vellezo.offerwall.web.view.AOWebView

import org.json.JSONObject

internal class WebBridge(
    private val activity: HostActivity,
    private val webView: AOWebView,
    private val openUrl: (String) -> Unit,
    private val openExternalUrl: (String, String?) -> Unit,
    private val dismissAction: (String) -> Unit,
    private val uidProvider: ConfigProvider,
    private val genderProvider: ConfigProvider,
    private val birthYearProvider: ConfigProvider,
    private val advertisingIdAction: ((String?) -> Unit) -> Unit,
    private val participateAction: (Int) -> Unit,
    private val settings: StudioSettings,
    private val rewardConfig: StudioRewardConfig,
) {
    @JavascriptInterface
    fun close(): Boolean = runCatching { activity.finish() }.isSuccess

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        runCatching {
            activity.aoCopyText("label", text)
        }
    }

    @JavascriptInterface
    fun getAdvertisingId(callback: String) {
        // The action is handed a callback, and whatever it reports, including null, is sent to the
        // named JavaScript object.
        advertisingIdAction { advertisingId -> invokeCallbackJson(callback, advertisingId) }
    }

    /**
     * The provider's result must be a Number; any other type throws a ClassCastException out of
     * the bridge call.
     */
    @JavascriptInterface fun getBirthYear(): Int = (birthYearProvider() as Number).toInt()

    @JavascriptInterface fun getGender(): String? = genderProvider.config.user().gender

    @JavascriptInterface fun getSdkVersion(): String? = runCatching { "5.3.2" }.getOrNull()

    @JavascriptInterface
    fun getSdkVersion(callback: String) {
        invokeCallbackJson(callback, getSdkVersion())
    }

    @JavascriptInterface fun getUid(): String? = uidProvider.config.user().uid

    @JavascriptInterface fun open(url: String): Boolean = runCatching { openUrl(url) }.isSuccess

    @JavascriptInterface
    fun openExternal(url: String): Boolean = runCatching { openExternalUrl(url, null) }.isSuccess

    @JavascriptInterface
    fun openExternal(url: String, target: String?): Boolean = runCatching { openExternalUrl(url, target) }.isSuccess

    @JavascriptInterface
    fun participate(mode: Int) {
        runCatching { participateAction(mode) }
    }

    @JavascriptInterface
    fun perform(script: String) {
        openUrl(script)
    }

    @JavascriptInterface
    fun setTitle(title: String) {
        activity.runOnUiThread {
            activity.title = title
        }
    }

    @JavascriptInterface
    fun showAlert(title: String) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage(title)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    @JavascriptInterface
    fun showAlert(title: String, message: String) {
        runCatching {
            activity.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    @JavascriptInterface
    fun showConfirm(title: String, message: String?, label1: String?, label2: String?, callback: String?) {
        // Each button reports the choice as the unquoted literal true or false. With a null
        // callback, the dialog still shows but reports nothing.
        runCatching {
            activity.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(label2) { _, _ ->
                        callback?.let { invokeCallback(it, "false", success = true) }
                    }
                    .setPositiveButton(label1) { _, _ ->
                        callback?.let { invokeCallback(it, "true", success = true) }
                    }
                    .show()
            }
        }
    }

    private fun invokeCallbackJson(callback: String, json: String?) {
        // A null value is reported as a failure with an empty object, for example
        // cb.callback(false, {}).
        if (json == null) {
            invokeCallback(callback, "{}", success = false)
            return
        }
        // JSONObject.quote turns the value into a JavaScript string literal, so abc is sent as
        // "abc".
        runCatching { invokeCallback(callback, JSONObject.quote(json), success = true) }
            .onFailure { invokeCallback(callback, "{}", success = false) }
    }

    private fun invokeCallback(callback: String, json: String, success: Boolean) {
        // The json text is inserted raw into a call such as cb.callback(true, "x"), so it must
        // already be a valid JavaScript expression.
        val script = buildString {
            append(callback)
            append(".callback(")
            append(success)
            append(", ")
            append(json)
            append(")")
        }
        evaluateScript(script)
    }

    private fun evaluateScript(script: String) {
        // evaluateJavascript must run on the main thread, so calls from other threads are posted
        // to the WebView and run later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            webView.post { webView.evaluateJavascript(script, null) }
        } else {
            webView.evaluateJavascript(script, null)
        }
    }
}
