/*
 * On resume it saves the result and sets the sign bit of label to mark the call as resumed, then
 * passes itself to outer.execute to go on from the saved label. The request and response fields
 * travel with it between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(
    val outer: RequestRunner,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var request: RequestSpec? = null
    var response: ResponseSpec? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this@SuspendContinuation2.result = result.value
        this@SuspendContinuation2.label = label or Int.MIN_VALUE
        return outer.execute(this@SuspendContinuation2)
    }
}
