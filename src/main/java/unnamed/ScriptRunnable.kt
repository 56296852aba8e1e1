/*
 * Wraps one script evaluation as a Runnable so it can be posted or queued, and each run evaluates
 * the same script again.
 */
package unnamed

import android.webkit.WebView

/** Kind 0: runs script in webView (ModeHelper.evaluateScript). */
class ScriptRunnable(private val owner: Any?, private val webView: WebView, private val script: String, private val kind: Int) :
    Runnable {
    override fun run() {
        ModeHelper.evaluateScript(webView, script)
    }
}
