package unnamed

/**
 * Which backend events go to, with its extras and the priority they are sent at.
 */
class BackendContext(
    @JvmField val backendName: String,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: SendPriority,
)
