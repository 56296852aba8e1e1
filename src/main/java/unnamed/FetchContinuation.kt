/*
 * Keeps a scope, a source holder and the last result while FetchRunner.fetch is suspended. On
 * resume it records the Result, sets the label's top bit and calls fetch again with itself as the
 * only non-null argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var scope: Scope? = null

    var source: ScopeHolder? = null

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return FetchRunner.fetch(null, null, this)
    }
}
