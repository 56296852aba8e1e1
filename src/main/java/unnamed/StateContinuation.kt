/*
 * Continuation for ReportSender.send. On resume it stores the Result in result, sets the top bit
 * of label with Int.MIN_VALUE, and calls send(this) again, returning that call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    val owner: ReportSender,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var saved: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.send(this)
    }
}
