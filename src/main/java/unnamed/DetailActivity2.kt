package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.WindowInsetsCompat

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.web.WebActivity
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the offerwall's ad detail screens: the view model, the call-to-action button that a
 * subclass hands over from its layout, and the job that updates that button.
 */
abstract class DetailActivity2 : AppCompatActivity() {
    /** The job updating the call-to-action button; a new one cancels this one first. */
    var callToActionJob: Job? = null

    abstract fun getViewModel(): AOViewModel

    /** Told when the screen's result arrives. */
    abstract fun consumeResult(result: Unit)

    /** The layout's call-to-action button. */
    abstract val callToActionInternal: AOTextView

    val callToAction: AOTextView
        get() = callToActionInternal

    fun detailViewModel(): AOViewModel = getViewModel()

    fun setEnableCtaButton(enabled: Boolean) {
        callToAction.isEnabled = enabled
    }

    /** The layout's placeholder, hidden once a detail is bound. */
    abstract val placeholder: View

    /** The layout's network error view; its retry loads the detail again. */
    abstract val networkError: AONetworkErrorView

    /** Fits the layout inside the system bars. */
    abstract fun applyWindowInsets(windowInsets: AOInsets)

    /** Shows detail, each time the view model loads one. */
    abstract fun bindDetail(result: AOAdDetail)

    /**
     * The subclass sets its layout after this, so the views are read once started: then the view
     * model's common events are handled, the placeholder shows until a detail is there, postbacks
     * are followed (SubscriptionJob 0) and the detail is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            applyWindowInsets(AOInsets(bars.left, bars.top, bars.right, bars.bottom))
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        aoRepeatOnStarted {
            networkError.onRetry = DetailActionLambda(this@DetailActivity2, 2)
            launch { getViewModel().commonEventChannel.collect(::onCommonEvent) }
            launch { (getViewModel() as AOBaseDetailViewModel).detailAd.collect { placeholder.isVisible = it == null } }
            @Suppress("UNCHECKED_CAST")
            launch(block = SubscriptionJob(this@DetailActivity2, null, 0) as suspend CoroutineScope.() -> Unit)
            (getViewModel() as AOBaseDetailViewModel).loadDetailAd()
        }
    }

    private fun onCommonEvent(event: AOCommonEvent) {
        when (event) {
            AOCommonEvent.ShowNetworkErrorView -> networkError.visibility = View.VISIBLE
            AOCommonEvent.HideNetworkErrorView -> networkError.visibility = View.GONE
            is AOCommonEvent.ShowMessage -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            is AOCommonEvent.OpenWeb -> WebActivity.start(this, event.title, event.url)
            AOCommonEvent.Finish -> finish()
            is AOCommonEvent.OpenDetail -> Unit
        }
    }
}
