package unnamed

/**
 * The session's in-app message channel tracker.
 */
class PrimaryAdLayer(
    @JvmField val reader: HolderReader,
    @JvmField val logger: InitCallback,
    @JvmField val time: DescriptorKey,
) : ChannelTracker("iam_id")
