/*
 * Continuation for LayoutScope.layout: on resume it stores the result, sets the top bit of label
 * and re-enters layout with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation(private val owner: LayoutScope, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.layout(this)
    }
}
