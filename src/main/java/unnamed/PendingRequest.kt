package unnamed

/**
 * A request waiting for its result; callback is told the result once it is in.
 */
class PendingRequest(@JvmField val callback: (CompletedResult) -> Unit)
