/*
 * Shows the offerwall's tab list and keeps it in a view model that survives recreation. onCreate
 * builds the toolbar, points the error view's retry at getTabs, and starts collecting both of the
 * view model's event flows in the activity's own scope. Tabs are requested only on the first
 * creation. onDestroy stops collecting and tells the close listener only when the screen is really
 * closing.
 */
package co.vellezo.offerwall.base.ui.list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.list.AOListCommonEvent
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.web.WebActivity
import emotion.onekm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The offerwall's list screen: its tabs, loaded when it opens. A list that could not be loaded
 * shows the network error view, whose retry loads it again. Closing it tells the close listener.
 */
class ListPagerActivity : AppCompatActivity() {

    /**
     * Created on the first d.value and kept across configuration changes, so the loaded tabs
     * outlive a rotation.
     */
    @JvmField
    val d: Lazy<AOListPagerViewModel> = vellezoViewModels(AOListPagerViewModel::class)

    private lateinit var networkErrorView: AONetworkErrorView
    /**
     * Its collectors live until onDestroy cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ao_activity_list_pager)
        // Must be set before the retry handler and the collectors below use it, since it is
        // lateinit.
        networkErrorView = findViewById<android.view.View>(R.id.ao_list_network_error_view) as AONetworkErrorView
        (findViewById<android.view.View>(R.id.ao_list_toolbar) as AOBaseToolbar).bind(
            title = Vellezo.config.offerwallListTitle ?: "",
            transparent = false,
            onBack = { finish() },
            onHelp = {
                val title = getString(R.string.ao_support_title)
                WebActivity.start(this, title, co.vellezo.offerwall.core.VellezoCore.aoServer.adsBridgeUrl)
            },
            buttons = AOBaseToolbar.BUTTON_BACK or AOBaseToolbar.BUTTON_HELP,
        )
        // The error view is hidden before reloading, so it shows again only if the reload reports
        // a failure.
        networkErrorView.onRetry = {
            networkErrorView.visibility = View.GONE
            d.value.getTabs()
        }
        // eventFlow carries Any?, so events are matched by equality: only ShowNetworkErrorView is
        // handled and any other list event is dropped.
        scope.launch {
            d.value.eventFlow.collect {
                if (it == AOListCommonEvent.ShowNetworkErrorView) {
                    networkErrorView.visibility = View.VISIBLE
                }
            }
        }
        // Each event is received once; events sent while nothing collects wait in the view model's
        // buffered channel for the next collector.
        scope.launch {
            d.value.commonEventChannel.collect { event ->
                when (event) {
                    is AOCommonEvent.OpenWeb -> WebActivity.start(this@ListPagerActivity, event.title, event.url)
                    is AOCommonEvent.ShowMessage -> Toast.makeText(this@ListPagerActivity, event.message, Toast.LENGTH_LONG).show()
                    AOCommonEvent.ShowNetworkErrorView -> networkErrorView.visibility = View.VISIBLE
                    AOCommonEvent.HideNetworkErrorView -> networkErrorView.visibility = View.GONE
                    // With isFinishing set, onDestroy then notifies the close listener.
                    AOCommonEvent.Finish -> finish()
                    is AOCommonEvent.OpenDetail -> Unit
                }
            }
        }
        // After recreation the kept view model already holds the tabs, so they are not requested
        // again.
        if (savedInstanceState == null) {
            d.value.getTabs()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        // isFinishing tells a real close from recreation, so a rotation does not notify the close
        // listener.
        if (isFinishing) {
            VellezoBase.getCloseListener()?.onClose()
        }
        super.onDestroy()
    }
}
