package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * What a received push notification is processed with: its payload, as JSON and as the raw
 * string, the notification id (0 when none was given), the time it came in seconds, and whether
 * it is being restored rather than newly received.
 */
class NotificationProcessHandler(
    @JvmField val restoring: Boolean,
    @JvmField val json: JSONObject,
    @JvmField val context: Context,
    @JvmField val notificationId: Int,
    @JvmField val payload: String,
    @JvmField val timestamp: Long,
)
