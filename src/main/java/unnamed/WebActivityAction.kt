/*
 * Runs one of two actions on a web activity, chosen by kind: codes 0 and 2 go back, any other code
 * asks the view model to open support.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.base.ui.web.WebActivity

class WebActivityAction(private val activity: WebActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0x00.toByte(), 0x02.toByte() -> activity.onBackPressedDispatcher.onBackPressed()
            else -> (activity.d.value as AOWebViewModel).onSupportClick(activity.getString(emotion.onekm.R.string.ao_support_title))
        }
    }
}
