package co.vellezo.offerwall.ui.common.ext

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

/**
 * 설정한 시간만큼 해당 인덱스의 페이지로 이동
 *
 * @param item nextPageIndex
 * @param duration 애니메이션 시간
 * @param interpolator [TimeInterpolator]
 * @param pagePxWidth 하나의 페이지로 판단할 width (px)
 */
internal fun ViewPager2.setAOCurrentItemWithDuration(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width,
) {
    // Example: width 1080, moving from page 0 to 2 gives 2160; moving backward gives a negative
    // value.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)

    var prev = 0
    animator.addUpdateListener { valueAnimator ->
        val currentValue: Int = valueAnimator.animatedValue as Int
        // Per-frame step from prev, negated because dragging left advances the page; the steps sum
        // to -pxToDrag.
        val delta: Float = -(currentValue - prev).toFloat()
        // ignored while not fake dragging, e.g. due to race condition with #endFakeDrag
        fakeDragBy(delta)
        prev = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            beginFakeDrag()
        }

        // Also runs after cancel(), since ValueAnimator calls onAnimationEnd after
        // onAnimationCancel.
        override fun onAnimationEnd(animation: Animator) {
            endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
            // do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // do nothing
        }
    })

    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}
