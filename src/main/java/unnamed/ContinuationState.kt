// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ContinuationState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is the raw value or the failure wrapper, stored before wf3.a runs with this
        // continuation.
        this.result = result.value
        // Sets the sign bit and keeps the lower bits, so 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        return wf3.a(null, null, null, this)
    }
}
