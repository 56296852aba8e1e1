package unnamed

import kotlinx.serialization.Serializable

/**
 * Session details carrier.
 *
 * @property sessionId The identifier of the session.
 */
@Serializable
data class SessionDetails(val sessionId: String)
