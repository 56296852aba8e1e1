package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The session's channel trackers: one for notifications and one for in-app messages.
 */
class TrackerFactory {
    @JvmField
    val trackers: ConcurrentHashMap<String, ChannelTracker> = ConcurrentHashMap()

    init {
        trackers[NOTIFICATION] = ChannelTracker(NOTIFICATION)
        trackers[IAM] = ChannelTracker(IAM)
    }

    fun getNotificationTracker(): ChannelTracker = trackers[NOTIFICATION]!!

    fun getInAppMessageTracker(): ChannelTracker = trackers[IAM]!!

    /**
     * A notification click resets only the in-app message channel; an app open resets both.
     * Closing resets nothing.
     */
    fun getChannelsToReset(entryAction: AppEntryAction): List<ChannelTracker> {
        if (entryAction.isAppClose()) {
            return emptyList()
        }
        if (entryAction.isNotificationClick()) {
            return listOf(getInAppMessageTracker())
        }
        return listOf(getNotificationTracker(), getInAppMessageTracker())
    }

    companion object {
        const val NOTIFICATION = "notification_id"
        const val IAM = "iam_id"
    }
}
