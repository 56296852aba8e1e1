package unnamed

/**
 * A point in time, on System.nanoTime's clock, after which an RPC is given up.
 */
class CallDeadline(@JvmField val deadlineNanos: Long) {
    fun isExpired(): Boolean = deadlineNanos - System.nanoTime() <= 0L
}
