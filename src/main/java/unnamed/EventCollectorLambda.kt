package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Kind 3: hands each event to target, a collector or a function of the event. */
class EventCollectorLambda(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (target) {
            is FlowCollector<*> -> (target as FlowCollector<Any?>).emit(value)
            is Function1<*, *> -> (target as (Any?) -> Any?).invoke(value)
        }
    }
}
