@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [AdLoader.load]; stores the resumed result, flags the label and re-enters the
 * call.
 */
class SuspendCallContinuation2(
    val outer: AdLoader,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var key: String? = null
    var request: FallbackLevel? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this as a resumption, so load continues its state machine instead of
        // reading the null arguments.
        label = label or Int.MIN_VALUE
        return outer.load(null, null, this)
    }
}
