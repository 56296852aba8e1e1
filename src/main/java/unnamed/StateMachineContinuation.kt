/*
 * Holds the resume state of StateMachine.process: on each resume, invokeSuspend stores the result,
 * sets the sign bit of label and calls process again with this same continuation object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    val owner: StateMachine,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return owner.process(this.apply {
            this.result = result
            this.label =  this.label or Int.MIN_VALUE
        })
    }
}
