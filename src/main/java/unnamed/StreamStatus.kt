package unnamed

/**
 * The status a stream is cancelled or closed with.
 */
class StreamStatus(@JvmField val status: CallStatus)
