package unnamed

/**
 * Whether a failed attempt is retried, and after how many nanoseconds.
 */
class RetryPlan(@JvmField val shouldRetry: Boolean, @JvmField val backoffNanos: Long)
