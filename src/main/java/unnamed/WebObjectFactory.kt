/*
 * Creates a new object on each call: kind 0 gives an AOBridge using the view's scope, and any
 * other kind gives an AOWebEvent.
 */
package unnamed

import co.vellezo.offerwall.web.AOBridge
import co.vellezo.offerwall.web.AOWebEvent
import co.vellezo.offerwall.web.view.AOWebView

class WebObjectFactory(private val webView: AOWebView, private val kind: Byte) : () -> Any {
  override operator fun invoke(): Any =
    when (kind) {
      0.toByte() -> AOBridge(webView, webView.scope)
      else -> AOWebEvent(webView)
    }
}
