/*
 * Scrolls toward a target that may keep moving, inside a ScrollSession. Each pass measures the
 * distance from the animated value to the target. It then either applies that distance at once or
 * takes one fixed step and animates the remainder with a short linear tween. A shared BooleanRef
 * decides whether another pass runs; TargetCheck can set it during the tween and awaitTargetChange
 * can set it afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// Steps toward the target, then animates the rest and repeats while the target keeps changing.
class ScrollAnimationLambda(private val initialTarget: Ref.FloatRef,
                            private val animationResult: Ref.ObjectRef<AnimState>,
                            private val targetAnimation: Ref.ObjectRef<ScrollTarget>,
                            private val animDiffThreshold: Float,
                            private val tempValue: ScrollAnimator,
                            private val animDiffThresholdByDuration: Float,
                            private val scrollScope: ScrollConfig) : suspend (ScrollSession) -> Unit {

    override suspend fun invoke(t: ScrollSession) {
        val wasInterrupted = Ref.BooleanRef()
        wasInterrupted.element = true
        // Starts true so the loop runs at least once; each pass resets it, and only a detected
        // target change sets it again.
        while (wasInterrupted.element) {
            wasInterrupted.element = false
            val delta = initialTarget.element -
                ((animationResult.element.valueState as ObservableValue).value as Number).toFloat()
            // The stepped path runs when the target's visible flag is false and the distance is at
            // least animDiffThreshold; otherwise the whole delta is scrolled at once and the loop
            // waits 50 ms for a change.
            if (!targetAnimation.element.visible && !(Math.abs(delta) < animDiffThreshold)) {
                val step = Math.signum(delta) * animDiffThreshold
                tempValue.applyScroll(t, step)
                val previous = animationResult.element
                animationResult.element = AnimStates.copyWithValue(
                    previous,
                    ((previous.valueState as ObservableValue).value as Number).toFloat() + step
                )
                // Example: target 300, value 100, threshold 40, animDiffThresholdByDuration 4: the
                // step moves the value to 140, the remaining 160 gives 40 ms, and the later wait
                // is 50 - 40 = 10 ms; durations are capped at 100 ms.
                var durationInMillis = (Math.abs(
                    initialTarget.element -
                        ((animationResult.element.valueState as ObservableValue).value as Number).toFloat()
                ) / animDiffThresholdByDuration).roundToInt()
                if (durationInMillis > 100) {
                    durationInMillis = 100
                }
                val state = animationResult.element
                val targetValue = initialTarget.element
                val onTargetChanged = TargetCheck(
                    tempValue,
                    targetAnimation,
                    initialTarget,
                    scrollScope,
                    wasInterrupted,
                    1.toByte()
                )
                val lastValue = Ref.FloatRef()
                lastValue.element = ((state.valueState as ObservableValue).value as Number).toFloat()
                Animations.animateTo(
                    state,
                    targetValue,
                    AppHandlers.tweenSpec(durationInMillis, 2, Easings.linear),
                    StepCallback(lastValue, tempValue, t, onTargetChanged, 5.toByte())
                )
                // The wait happens only when the tween itself was not interrupted, and it uses
                // what is left of a 50 ms budget.
                if (!wasInterrupted.element) {
                    wasInterrupted.element = ScrollAnimator.awaitTargetChange(
                        tempValue,
                        targetAnimation,
                        initialTarget,
                        scrollScope,
                        animationResult,
                        50L - durationInMillis
                    )
                }
            } else {
                tempValue.applyScroll(t, delta)
                wasInterrupted.element = ScrollAnimator.awaitTargetChange(
                    tempValue,
                    targetAnimation,
                    initialTarget,
                    scrollScope,
                    animationResult,
                    50L
                )
            }
        }
    }
}
