package unnamed

/**
 * Session details carrier.
 *
 * @property sessionId The identifier of the session.
 */
data class SessionDetails(val sessionId: String)
