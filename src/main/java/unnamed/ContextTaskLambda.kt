package unnamed

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/** Kind 5: runs work (a Callable, such as an address lookup) and gives its result. */
class ContextTaskLambda(private val work: Any?, private val continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = (work as Callable<*>).call()
}
