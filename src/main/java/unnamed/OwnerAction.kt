package unnamed

import android.view.View

import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.Vellezo

/**
 * A click on an offerwall screen's control, by kind. Kind 15, a video detail screen's
 * call-to-action, participates in the ad shown (Vellezo.participate); with no detail loaded it
 * does nothing.
 */
class OwnerAction(private val owner: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            15 -> {
                val activity = owner as BaseVideoDetailFragment
                val detail = (activity.getViewModel() as AOBaseDetailViewModel).detailAd.value ?: return
                Vellezo.participate(detail.id)
            }
            else -> throw IllegalArgumentException("OwnerAction kind $kind")
        }
    }
}
