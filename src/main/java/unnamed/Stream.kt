package unnamed

import kotlin.coroutines.Continuation

/** A stream that hands its values to a collector (a kotlinx FlowCollector). */
interface Stream {
    fun collect(collector: Any?, continuation: Continuation<*>): Any?
}
