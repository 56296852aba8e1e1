package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Kind 4: hands each interaction to the node observing it. */
class InteractionCollectorLambda(private val node: InteractionNode, private val scope: Any?, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        node.onInteraction(value)
    }
}
