package unnamed

import kotlin.coroutines.Continuation

/** A stream that hands its values, as it works them out, to a collector. */
interface FlowOperator {
    fun collectInto(collector: StreamCollector?, continuation: Continuation<*>): Any?
}
