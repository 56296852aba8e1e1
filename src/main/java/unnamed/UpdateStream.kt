package unnamed

import kotlinx.coroutines.flow.Flow

/** A stream of updates: a kotlinx Flow. */
typealias UpdateStream = Flow<Any?>
