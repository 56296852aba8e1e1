package unnamed

/**
 * Reads and writes the channel trackers' saved influence through the push SDK's preferences.
 */
class HolderReader(@JvmField val preferences: ByteValueHolder)
