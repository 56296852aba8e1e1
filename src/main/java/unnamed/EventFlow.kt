package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** A flow of events; its companion collects any flow for a continuation passed by hand. */
interface EventFlow<T> : Flow<T> {
    companion object {
        /** Collects every event of events into collector (as Flows.collectWith). */
        @JvmStatic
        fun collect(events: Any?, collector: Any?, continuation: Continuation<*>): Any? =
            Flows.collectWith(events, collector, continuation)

        /** The same as collect. */
        @JvmStatic
        fun collectFrom(events: Any?, collector: Any?, continuation: Continuation<*>): Any? =
            Flows.collectWith(events, collector, continuation)
    }
}
