package unnamed

/**
 * Where in-app messaging reads analytics events from: the connector and the handle of the
 * listener registered on it.
 */
class AnalyticsEventsSource(@JvmField val connector: Connector) {
    @JvmField
    var listenerHandle: Any? = null

    /**
     * Registers one listener per origin; the handle unregisters it.
     */
    class Connector {
        private val listeners = HashMap<String, AnalyticsEventListener>()

        fun registerListener(origin: String, listener: AnalyticsEventListener): Any {
            listeners[origin] = listener
            return origin
        }
    }
}
