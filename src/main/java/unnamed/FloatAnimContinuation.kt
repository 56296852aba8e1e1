/*
 * Saved state for the suspending FloatAnimOwner.animateFloat: its fields keep values across
 * suspension. invokeSuspend stores the result, sets the top bit of label and calls animateFloat
 * again with placeholder arguments, so the call resumes from the state held here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FloatAnimContinuation(
    private val owner: FloatAnimOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(
    completion
) {
    var valueRef: Ref.FloatRef? = null
    var target: AnimationTarget? = null
    var floatValue: Float = 0.0f
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.animateFloat(null, null, 0.0f, 0.0f, this)
    }
}
