package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** The channel a producer sends its values to: kotlinx's ProducerScope. */
typealias ProducerChannel = ProducerScope<Any?>
