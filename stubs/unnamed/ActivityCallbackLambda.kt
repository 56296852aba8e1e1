package unnamed

import android.widget.Toast

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity

/**
 * Stand-in for the offerwall SDK's callbacks of the video detail screen, by kind: 20, a tap on the
 * third-party consent notice, shows that notice (the text tapped) as a message.
 */
class ActivityCallbackLambda(
    private val activity: LandscapeVideoDetailActivity,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(notice: String) {
        when (kind) {
            20 -> Toast.makeText(activity, notice, Toast.LENGTH_LONG).show()
            else -> throw IllegalArgumentException("ActivityCallbackLambda kind $kind")
        }
    }
}
