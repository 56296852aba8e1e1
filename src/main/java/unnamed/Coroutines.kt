package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Switching coroutines' context. */
object Coroutines {
    /** Runs block in context and gives its result, for the given continuation. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
        }
}
