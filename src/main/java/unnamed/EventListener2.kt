package unnamed

/** The values an image request hands on to its interceptors, by key. */
data class EventListener2(val values: Map<String, Any?>)
