/*
 * Saves a caller, a collector and the last result while SuspendWorker.execute is suspended. On
 * resume it stores the result, sets the label's top bit and calls execute on the same owner with
 * null and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendWorkerContinuation(
    val owner: SuspendWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var caller: SuspendWorker? = null
    var collector: ResultCollector? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.execute(null, this)
    }
}
