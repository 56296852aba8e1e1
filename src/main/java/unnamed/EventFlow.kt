package unnamed

import kotlin.coroutines.Continuation

/** Collecting a source's events. */
object EventFlow {
    /** Collects every event of events into collector (as Flows.collectWith). */
    @JvmStatic
    fun collect(events: Any?, collector: Any?, continuation: Continuation<*>): Any? =
        Flows.collectWith(events, collector, continuation)
}
