/*
 * Saved state for resuming collector's emit. invokeSuspend records the result, sets the top bit of
 * label and calls emit(null, this), so the call continues from the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectorContinuation(
    private val collector: ii,
    completion: Continuation<Any?>?
) : ContinuationImpl(
    completion
) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
