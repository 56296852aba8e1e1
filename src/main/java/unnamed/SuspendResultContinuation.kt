@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [NestedFlingDispatcher.dispatchPostFling]; stores the resumed result, flags the
 * label and re-enters the call.
 */
class SuspendResultContinuation(
    val outer: NestedFlingDispatcher,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, so dispatchPostFling continues its state machine
        // instead of using the zero arguments.
        label = label or Int.MIN_VALUE
        return outer.dispatchPostFling(0L, 0L, this)
    }
}
