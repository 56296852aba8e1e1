package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts a coroutine in the scope, as kotlinx.coroutines' launch does, for the Java callers too.
 * A null context or start, or bit 1 (context) or bit 2 (start) of defaults, takes launch's own
 * default: no extra context, and CoroutineStart.DEFAULT.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int = 0
    ): Job {
        val launchContext = if (context == null || defaults and 1 != 0) EmptyCoroutineContext else context
        val launchStart = if (start == null || defaults and 2 != 0) CoroutineStart.DEFAULT else start
        @Suppress("UNCHECKED_CAST")
        val suspendBlock = block as suspend CoroutineScope.() -> Unit
        return scope.launch(launchContext, launchStart, suspendBlock)
    }
}
