/*
 * Continuation for SuspendOwner.execute. On resume it stores the Result, ORs Int.MIN_VALUE into
 * label to set its top bit, and calls execute(null, this) again, returning that call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation2(
    val owner: SuspendOwner,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var savedOwner: SuspendOwner? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
