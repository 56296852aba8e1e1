package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** Where a component's interactions (hover enter and exit, presses) are sent and observed: events. */
class InteractionHub {
    @JvmField
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /** Sends one interaction to everyone observing events. */
    fun emit(event: Any?, continuation: Continuation<*>): Any? = callSuspending(continuation) { events.emit(event) }
}
