package unnamed

import kotlin.coroutines.Continuation

/** An HTTP engine of the platform: execute sends a request and gives its response data. */
interface PlatformHttpEngine {
    fun execute(request: RequestData, continuation: Continuation<*>): Any?
}
