package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** What takes a stream's updates: a kotlinx FlowCollector. */
typealias UpdateCollector = FlowCollector<Any?>
