package unnamed

/** The JSON payload of a push notification, as its handler built it from the message's bundle. */
class rd5(@JvmField val a: Any?)
