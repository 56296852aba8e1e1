package unnamed

/** A subscription that can be ended. */
interface SubscriptionHandle {
    fun dispose()
}
