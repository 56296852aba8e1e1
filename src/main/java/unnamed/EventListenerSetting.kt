package unnamed

/** The listener told of an image request's start, success, error and cancellation; null for none. */
data class EventListenerSetting(val listener: ImageEventListener?)
