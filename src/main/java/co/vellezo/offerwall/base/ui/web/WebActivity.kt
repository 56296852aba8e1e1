/*
 * Shows a web page in an AOWebView below a toolbar built from the intent extras, and loads the
 * "url" extra once onCreate has wired everything else. Load errors and view-model events show the
 * network error view. Its retry button hides the view and reloads the page. View-model events are
 * collected on a main-thread scope that onDestroy cancels. Back steps through the page's history
 * before closing the screen.
 */
package co.vellezo.offerwall.base.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.web.view.AOWebView
import unnamed.WebActivityAction
import emotion.onekm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A web page inside the offerwall ("url" extra) under a toolbar titled by the "title" extra, with
 * back and help buttons. A page that fails to load shows the network error view, whose retry
 * reloads it.
 */
open class WebActivity : AppCompatActivity() {

    /**
     * Read through d.value only once the collecting coroutine in onCreate starts.
     */
    @JvmField
    val d: Lazy<AOWebViewModel> = vellezoViewModels(AOWebViewModel::class)

    /**
     * Protected so subclasses such as ListWebActivity can send events to the page. It is only set
     * in onCreate, so any earlier use throws.
     */
    protected lateinit var webView: AOWebView
    private lateinit var networkErrorView: AONetworkErrorView
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs the
     * collection on the main thread, so event handlers can touch views.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ao_activity_web)
        val toolbar = findViewById<android.view.View>(R.id.ao_in_app_toolbar) as AOBaseToolbar
        webView = findViewById<android.view.View>(R.id.ao_web_view) as AOWebView
        networkErrorView = findViewById<android.view.View>(R.id.ao_network_error_view) as AONetworkErrorView

        toolbar.bind(
            title = intent.getStringExtra(EXTRA_TITLE) ?: "",
            transparent = false,
            onBack = { onBackPressed() },
            onHelp = WebActivityAction(this, 1),
            buttons = AOBaseToolbar.BUTTON_BACK or AOBaseToolbar.BUTTON_HELP,
        )
        // Hides the error view before reloading; if the reload fails again, onReceivedError shows
        // it again.
        networkErrorView.onRetry = {
            networkErrorView.visibility = View.GONE
            webView.reload()
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                // Only retry or a HideNetworkErrorView event hides the view again.
                networkErrorView.visibility = View.VISIBLE
            }
        }
        // Starts collecting before loadUrl, so events raised while the page loads are handled.
        scope.launch {
            d.value.commonEventChannel.collect { onCommonEvent(it) }
        }
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    private fun onCommonEvent(event: AOCommonEvent) {
        // OpenDetail events are ignored on this screen.
        when (event) {
            is AOCommonEvent.OpenWeb -> start(this, event.title, event.url)
            is AOCommonEvent.ShowMessage -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            AOCommonEvent.ShowNetworkErrorView -> networkErrorView.visibility = View.VISIBLE
            AOCommonEvent.HideNetworkErrorView -> networkErrorView.visibility = View.GONE
            AOCommonEvent.Finish -> finish()
            is AOCommonEvent.OpenDetail -> Unit
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Goes back through the page's history first; the activity closes only when there is none
        // left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stops the event collection so later events never reach the destroyed activity.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            // Always opens a plain WebActivity, even when called from a subclass.
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
