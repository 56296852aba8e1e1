/*
 * Holds resume state for a suspending call on its owner: resuming stores the result, sets the sign
 * bit of label and calls awaitCompletion again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [ej3.awaitCompletion]; resuming re-enters that call.
 */
class SuspendCallContinuation(
    val owner: ej3,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or DEC_INV_SUSPEND
        return owner.awaitCompletion(null, this)
    }

    companion object {
        private const val DEC_INV_SUSPEND = Int.MIN_VALUE
    }
}
