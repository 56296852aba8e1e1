package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Context key identified by the [ThreadLocal] it stands for.
 */
data class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<CoroutineContext.Element>
