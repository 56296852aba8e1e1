package unnamed

import androidx.appcompat.app.AppCompatActivity

import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView

import kotlinx.coroutines.Job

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
}
