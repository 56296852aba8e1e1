package unnamed

/** The tags attached to an image request, by their class. */
data class RequestTags(val tags: Map<Class<*>, Any>)
