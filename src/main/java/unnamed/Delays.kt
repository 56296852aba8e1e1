/*
 * Lets callers holding a Continuation suspend for timeMillis through kotlinx.coroutines' delay.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Suspends for a time. */
object Delays {
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { kotlinx.coroutines.delay(timeMillis) }
}
