package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import emotion.onekm.ui.guide.GuideActivity

/**
 * Ends the guide's backdrop fade (MultiTaskRunnable kind 8): once the blurred picture is fully
 * shown, the plain backdrop under it (iv_blurring_background_bg) is hidden.
 */
class GuideFadeListener(private val activity: GuideActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.ivBlurringBackgroundBg.visibility = View.GONE
    }
}
