package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collecting flows for a continuation passed by hand. */
object Flows {
    /** Collects every value of stream into collector. */
    @JvmStatic
    fun collectWith(stream: Any?, collector: Any?, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { (stream as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
}
