package unnamed

import kotlin.coroutines.Continuation

/** Runs block (a suspending function of the sender and the request) for client around each request. */
class SendInterceptor(
    @JvmField val block: Function3<*, *, *, *>,
    @JvmField val client: HttpClientHandle,
    continuation: Continuation<*>?,
)
