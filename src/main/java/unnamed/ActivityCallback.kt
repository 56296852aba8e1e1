package unnamed

import emotion.onekm.ui.translate.AdditionalEmailActivity

/**
 * A screen's dialog action, by [kind]: 1 closes AdditionalEmailActivity once its e-mail is
 * registered (the confirm button of the "registered" dialog).
 */
class ActivityCallback(private val activity: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (activity as AdditionalEmailActivity).finish()
        }
    }
}
