package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/** Coroutine scope helpers. */
object Scopes {
    /** Whether the scope's job is still active. */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    /** Runs block in a child scope that ends when its children do, for the given continuation. */
    @JvmStatic
    fun runScope(block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
}
