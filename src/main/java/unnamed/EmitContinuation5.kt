/*
 * Suspension frame for FlowEmitter.emit: on resumption it stores the result, sets the sign bit of
 * label and calls emit again, passing itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation5(
    @JvmField val flow: FlowEmitter,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        // The sign bit marks this call as a resumption
        this.label = Int.MIN_VALUE or this.label
        return flow.emit(null, this as Continuation<Any?>)
    }
}
