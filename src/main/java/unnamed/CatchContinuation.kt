/*
 * Carries a scope, an error and the last result across a suspension. On resumption it re-enters
 * CatchRunner.handle with itself as the only non-null argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CatchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var scope: ScopeHolder? = null

    var error: Throwable? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The top bit of label is set before re-entering. The other arguments are null, so any
        // state handle uses has to come from this object's fields.
        label = label or Integer.MIN_VALUE
        return CatchRunner.handle(null, null, null, this)
    }
}
