package unnamed

/**
 * The session's notification channel tracker.
 */
class SecondaryAdLayer(
    @JvmField val reader: HolderReader,
    @JvmField val logger: InitCallback,
    @JvmField val time: DescriptorKey,
) : ChannelTracker("notification_id")
