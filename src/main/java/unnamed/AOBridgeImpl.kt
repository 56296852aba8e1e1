package unnamed

import android.content.pm.PackageManager
import android.os.Bundle

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.ui.web.WebActivity
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.web.view.AOWebView

import emotion.onekm.R

import org.json.JSONArray

/**
 * An app screen showing an offerwall page (ao_activity_web, the "url" extra) with the page bridge:
 * the page's console messages that carry a bridge request (JSON {"group", "action", "data"}) go to
 * the web view's bridge, and the page's calls (BridgeCallback's kinds) go to the presenter. The
 * toolbar is held as ToolbarBinding kind 1.
 */
open class AOBridgeImpl : HostActivity() {
    private val webView: AOWebView by lazy { findViewById<AOWebView>(R.id.ao_web_view)!! }

    val toolbarBinding: Lazy<ToolbarBinding> = lazy {
        ToolbarBinding(1).apply {
            toolbar = findViewById(R.id.ao_in_app_toolbar)
        }
    }

    private val presenter = Presenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ao_activity_web)
        intent.getStringExtra(WebActivity.EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    fun presenter(): Presenter = presenter

    /**
     * Takes a console message of the page: a bridge request is handed to the bridge and counts as
     * handled (true); any other message is left to the console (false).
     */
    fun execute(message: String): Boolean {
        if (!message.trimStart().startsWith("{") || !message.contains("\"group\"")) {
            return false
        }
        webView.aoBridge.request(message)
        return true
    }

    /**
     * What the page asks of the screen. No offerwall server is reached from this build, so
     * impressions are only logged and the advertising id is never known.
     */
    inner class Presenter {
        /** Opens each popup page in its own web screen. */
        fun showPopups(urls: List<String>) {
            urls.forEach { WebActivity.start(this@AOBridgeImpl, "", it) }
        }

        /** Shows that the ad takes seconds to get ready. */
        fun showPrepareView(seconds: Int) {
            android.widget.Toast.makeText(this@AOBridgeImpl, getString(R.string.ao_detail_video_remain_time_suffix, seconds, ""), android.widget.Toast.LENGTH_SHORT).show()
        }

        fun requestImpression(url: String) {
            AOLogger.i("impression $url")
        }

        fun participate(adId: Int) {
            Vellezo.participate(adId)
        }

        fun isPackageInstalled(packageName: String): Boolean = try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        /** Whether every package of the JSON array packages is installed. */
        fun isPassedTargetPackages(packages: String): Boolean {
            val names = runCatching { JSONArray(packages) }.getOrNull() ?: return false
            return (0 until names.length()).all { isPackageInstalled(names.optString(it)) }
        }

        fun navigateUrl(url: String) {
            webView.loadUrl(url)
        }

        fun openWebViewUrl(url: String) {
            WebActivity.start(this@AOBridgeImpl, "", url)
        }

        fun getGoogleAdId(callback: Function1<Any?, Unit>) {
            callback(null)
        }
    }
}
