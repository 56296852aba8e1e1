/*
 * Continuation tied to one GoogleAdIdRepositoryImpl: on resume it stores the result, sets the sign
 * bit of stateBits and calls owner.getGoogleAdId again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GoogleAdIdContinuation(
    val owner: GoogleAdIdRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    // raw resume value, null until resumed
    var result: Result<Any?> = Result.success(null)
    var stateBits = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.getGoogleAdId(this)
    }
}
