package unnamed

import android.webkit.JavascriptInterface

import co.vellezo.offerwall.web.view.AOWebView

/**
 * The object a page in an AOWebView reaches as window.Android: the page posts a bridge request (the
 * JSON {"group", "action", "data"}) and gets the answer back as an aoWebEvent.
 */
class JavascriptBridge(private val webView: AOWebView) {
    @JavascriptInterface
    fun request(message: String) {
        webView.aoBridge.request(message)
    }
}
