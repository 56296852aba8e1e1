/*
 * Saved state for SuspendStateHelper.awaitState, keeping session, scope, input and timeout across
 * suspension. invokeSuspend records the result, sets the top bit of label and calls awaitState
 * again with placeholder arguments, so it resumes from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(
    completion
) {
    var session: StepOwner? = null
    var scope: ThrottledChannel? = null
    var input: Any? = null
    var timeoutMs: Long = 0
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return SuspendStateHelper.awaitState(null, null, null, null, 0, this)
    }
}
