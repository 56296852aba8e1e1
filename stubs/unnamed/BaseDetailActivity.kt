package unnamed

import android.os.Bundle

import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted

import kotlinx.coroutines.Job

/**
 * Stand-in for the offerwall SDK's base of the (non-video) ad detail screen: the subclass hands
 * over its view model, and each detail it loads is bound.
 */
abstract class BaseDetailActivity : DetailActivity2() {
    abstract val baseViewModel: AOViewModel

    final override fun getViewModel(): AOViewModel = baseViewModel

    override fun consumeResult(result: Unit) = Unit

    /** The job repeating the call-to-action's update; the same as callToActionJob. */
    var repeatJob: Job?
        get() = callToActionJob
        set(value) {
            callToActionJob = value
        }

    fun bindCallToAction(enabled: Boolean) = setEnableCtaButton(enabled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aoRepeatOnStarted {
            (baseViewModel as AOBaseDetailViewModel).detailAd.collect { it?.let(::bindDetail) }
        }
    }
}
