/*
 * A WebView subclass that sets up JavaScript, DOM storage, cookies and no-cache loading when
 * constructed, and passes bridge groups and JSON events to helper objects that are created on
 * first use. Its main-thread coroutine scope is cancelled when the view is detached, right after
 * the onDetach callback runs. Scripts are queued only while the view is attached.
 */
package co.vellezo.offerwall.web.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import co.vellezo.offerwall.web.AOBridge
import co.vellezo.offerwall.web.AOBridgeGroup
import co.vellezo.offerwall.web.AOWebEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

import unnamed.JavascriptBridge

class AOWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * This is the parent of scope, so cancelling scope on detach also cancels this job and any
     * script launches that have not run yet.
     */
    private val job = Job()
    @JvmField
    val scope = CoroutineScope(job + Dispatchers.Main)

    var onDetach: (() -> Unit)? = null

    /**
     * Created lazily, so AOBridge is built on first access and not during init.
     */
    internal val aoBridge: AOBridge by lazy { AOBridge(this) }
    internal val aoWebEvent: AOWebEvent by lazy { AOWebEvent(this) }

    init {
        setWebView()
        setWebViewSetting()

        setCookieManager()
    }

    private fun setCookieManager() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // This takes the view instance because third-party cookie acceptance is set for each
        // WebView.
        cookieManager.setAcceptThirdPartyCookies(this, true)
    }

    private fun setWebView() {
        setWebContentsDebuggingEnabled(false)
        isFocusableInTouchMode = true
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    }

    private fun setWebViewSetting() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowFileAccess = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
            useWideViewPort = true
            // Each load goes to the network rather than the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportMultipleWindows(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach?.invoke()
        scope.cancel()
    }

    fun registerGroups(groups: List<AOBridgeGroup>) = aoBridge.registerGroups(groups)

    fun requestEvent(group: String, action: String, data: JsonObject? = null) {
        aoWebEvent.send(group = group, action = action, data = data)
    }

    fun sendJavascript(script: String) {
        if (!script.isBlank() && isAttachedToWindow) {
            // Posted to the main dispatcher because WebView calls must run on the UI thread.
            scope.launch { evaluateJavascript(script, null) }
        }
    }

    /**
     * Not called from init, so a caller must invoke it. A WebView exposes the object as
     * window.Android only after the next page load.
     */
    fun setJavascriptInterface() = addJavascriptInterface(JavascriptBridge(this), "Android")
}
