/*
 * Continuation frame for a suspended FlowEmitter.emit that keeps the resumed value and a label
 * and, on resumption, calls emit again with itself. The file-level suppression lets it extend the
 * standard library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowEmitContinuation(
    @JvmField val collector: FlowEmitter,
    collectContext: Continuation<Any?>?
) : ContinuationImpl(collectContext) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    // Stores the resumed value, flags the label and re-enters emit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
