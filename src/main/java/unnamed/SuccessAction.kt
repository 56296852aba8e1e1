package unnamed

/**
 * The outcome of a request that succeeded, with the handler that heard it.
 */
class SuccessAction(@JvmField val owner: Any?, @JvmField val type: Byte)
