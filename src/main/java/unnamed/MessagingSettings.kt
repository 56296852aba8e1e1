package unnamed

/**
 * In-app messaging's settings, for one Firebase app.
 */
class MessagingSettings(@JvmField val app: Any?)
