package unnamed

import kotlin.coroutines.Continuation

/** Sends its values into a producer's channel until it ends. */
interface ChannelSource {
    fun collectTo(channel: ProducerChannel?, continuation: Continuation<*>): Any?
}
