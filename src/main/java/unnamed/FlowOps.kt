package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Flow operators for a continuation passed by hand. */
object FlowOps {
    /** The first value of the flow, or null when it ends empty. */
    @JvmStatic
    fun firstOrNull(flow: Any?, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { (flow as Flow<Any?>).firstOrNull() }
}
