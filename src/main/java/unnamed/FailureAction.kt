package unnamed

/**
 * The outcome of a request that failed, with the handler that heard it.
 */
class FailureAction(@JvmField val owner: Any?, @JvmField val type: Byte)
