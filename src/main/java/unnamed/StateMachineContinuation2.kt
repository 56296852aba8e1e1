/*
 * On resume it stores the result and sets the sign bit of label, the coroutine mark for a resumed
 * call. It then hands itself back to owner.runStep, so the suspended state machine continues from
 * its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation2(
    val owner: StepOwner,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this@StateMachineContinuation2.result = result.value
        this@StateMachineContinuation2.label = label or Int.MIN_VALUE
        return owner.runStep(this@StateMachineContinuation2)
    }
}
