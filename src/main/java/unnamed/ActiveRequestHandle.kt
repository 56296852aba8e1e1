package unnamed

/** A handle on the request a node has made: its subscription, finishing, cancelling and event interception. */
interface ActiveRequestHandle {
    fun setRequest(request: SubscriptionHandle)

    fun apply(): RequestResult

    fun cancel()

    fun shouldIntercept(chain: RequestEvent): Boolean

    fun isComplete(): Boolean
}
