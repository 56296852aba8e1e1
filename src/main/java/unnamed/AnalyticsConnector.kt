package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Connects analytics to its listeners, one per origin.
 */
class AnalyticsConnector {
    @JvmField
    val listeners: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
}
