package unnamed

/** Subscription slot changes. */
object SubscriptionSlots {
    /** Puts handle in slot and ends the subscription it held before. */
    @JvmStatic
    fun replace(slot: SubscriptionSlot, handle: SubscriptionHandle?) {
        val previous = synchronized(slot) {
            val old = slot.handle
            slot.handle = handle
            old
        }
        previous?.dispose()
    }
}
