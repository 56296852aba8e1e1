package unnamed

import kotlinx.serialization.Serializable

/**
 * When the app last went to the background, kept in a [SessionData].
 *
 * @property ms The time in milliseconds.
 */
@Serializable
data class BackgroundTime(val ms: Long)
