package unnamed

/**
 * Subscribes an emitter to the analytics events that in-app messages are triggered by.
 */
interface CacheConfig {
    fun subscribeAnalytics(emitter: EventEmitter)
}
