package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the values of a flow, one emit at a time: kotlinx.coroutines' FlowCollector for values
 * of any type.
 */
interface Emitter : FlowCollector<Any?>
