package unnamed

/** Holds at most one subscription at a time. */
class SubscriptionSlot {
    @JvmField
    @Volatile
    var handle: SubscriptionHandle? = null
}
