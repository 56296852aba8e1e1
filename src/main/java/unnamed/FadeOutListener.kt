package unnamed

import android.view.View
import android.view.animation.Animation

/**
 * Hides a view once its fade-out ends, by [kind]: 2 the page indicator of PhotoListFragment's
 * "Today" list, which stays visible while it fades.
 */
class FadeOutListener(private val target: Any, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            2 -> ((target as PhotoListFragment).binding.scrollPageView as View).visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
