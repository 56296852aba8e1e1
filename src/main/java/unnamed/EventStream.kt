package unnamed

import kotlinx.coroutines.flow.Flow

/** A stream of events: a kotlinx Flow. */
typealias EventStream = Flow<Any?>
