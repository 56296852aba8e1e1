package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs a suspending block for a continuation that the code passes by hand: gives the block's result,
 * or COROUTINE_SUSPENDED when it suspends and resumes continuation later.
 */
internal fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
