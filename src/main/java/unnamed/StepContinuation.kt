/*
 * Saves an index, the current owner and the last result while StepOwner.advance is suspended. On
 * resume it stores the result, sets the label's top bit and calls advance on the same owner with 0
 * and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepContinuation(val owner: StepOwner, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var index: Int = 0
    var current: StepOwner? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.advance(0, this)
    }
}
