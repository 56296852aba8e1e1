package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1: keeps the interactions under way in target (a mutable list): an EnterEvent is added, the
 * ExitEvent of one removes it. Kind 4: hands each value to target, a collector or a function of it.
 */
class FlowCollectorLambda(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            val current = target as MutableList<Any?>
            if (value is ExitEvent) current.remove(value.enter) else current.add(value)
            return
        }
        when (target) {
            is FlowCollector<*> -> (target as FlowCollector<Any?>).emit(value)
            is Function1<*, *> -> (target as (Any?) -> Any?).invoke(value)
        }
    }
}
