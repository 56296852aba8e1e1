package unnamed

import kotlin.coroutines.Continuation

/** Takes the values of a stream one at a time; emit may suspend. */
interface StreamCollector {
    fun emit(value: Any?, continuation: Continuation<*>): Any?
}
