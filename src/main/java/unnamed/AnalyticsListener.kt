package unnamed

/**
 * Hears analytics events whose names it registered.
 */
interface AnalyticsListener {
    fun registerEventNames(eventNames: Set<*>)
}
