/*
 * Forwards each ValueAnimator frame to one target, and the type byte given at construction decides
 * how that target is cast and updated. Type 0 feeds a float into a progress ring and redraws only
 * its invalidateBounds. Type 1 sets a view's alpha, and type 2 either redraws an animated drawable
 * or advances its layer. Types 3 and 4 pass the frame to the static a of one of two
 * SpinningLoaderView classes, and any other value shows an Int in a counter view.
 */
package unnamed

import android.animation.ValueAnimator
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import com.gomfactory.adpie.sdk.ui.progressbar.SpinningLoaderView

class AnimationUpdateListener(
    target: Any,
    type: Byte
) : ValueAnimator.AnimatorUpdateListener {
    val type: Byte
    val target: Any

    init {
        this.target = target
        this.type = type
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type.toInt()) {
            0->{
                val view: ProgressRing = target as ProgressRing
                // The float cast means the animator driving type 0 or type 1 must produce floats;
                // an int animator throws here on the first frame.
                val animatedValue: Float = animator.animatedValue as Float
                view.animatedProgress = animatedValue
                view.invalidate(view.invalidateBounds)
            }
            1->{
                val view: AlphaHolder = target as AlphaHolder
                val nextFloat: Float = animator.animatedValue as Float
                view.targetView.alpha = nextFloat
            }
            2->{
                val element: AnimatedDrawable = target as AnimatedDrawable
                val mode: UpdateMode? = element.updateMode
                // A null updateMode falls back to the shared default. Only ENABLED redraws; any
                // other mode copies the progress animator's current value into the layer, and a
                // null layer skips the update.
                if ((mode ?: UpdateModeDefaults.defaultMode) == UpdateMode.ENABLED) {
                    element.invalidateSelf()
                } else {
                    element.layer?.let { layer ->
                        layer.setProgress(element.progressAnimator.currentValue())
                    }
                }
            }
            3->{
                SpinningLoaderView.a(target as SpinningLoaderView, animator)
            }
            4->{
                com.talralin.ads.mediation.ui.progressbar.SpinningLoaderView.a(
                    target as com.talralin.ads.mediation.ui.progressbar.SpinningLoaderView,
                    animator
                )
            }
            else->{
                val holder = target as CounterHolder
                // Negative bytes and values above 4 land here, and they need an animator that
                // yields Int values.
                val animatedValue = animator.animatedValue as Int
                val counter: AOTextView = holder.binding.counterView as AOTextView
                counter.text = animatedValue.aoCommaSeparated()
            }
        }
    }

}
