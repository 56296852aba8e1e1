/*
 * Routes an event to the activity's AODetailViewModel: type 0 casts the argument to View and calls
 * onParticipateClick, and any other type casts it to String and passes it to
 * onThirdPartyConsentNoticeClick. An argument of the wrong type throws ClassCastException.
 */
package unnamed

import android.view.View
import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.ui.detail.DetailActivity

class DetailConsentLambda(private val activity: DetailActivity, private val type: Byte) :
        Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (type) {
            0.toByte() -> {
                p1 as View
                (activity.g.value as AODetailViewModel).onParticipateClick()
                return Unit
            }
            else -> {
                p1 as String
                (activity.g.value as AODetailViewModel).onThirdPartyConsentNoticeClick(
                    p1
                )
                return Unit
            }
        }
    }
}
