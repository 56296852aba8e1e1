package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation

/** Kind 1: keeps its coroutine running until it is cancelled. */
class BackgroundLambda(private val arity: Int, private val continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        callSuspending(continuation as Continuation<*>) { awaitCancellation() }
}
