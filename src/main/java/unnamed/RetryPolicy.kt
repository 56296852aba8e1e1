package unnamed

/**
 * How a call is retried: at most maxAttempts attempts in all, only for the listed status codes,
 * with a backoff that starts at initialBackoffNanos and grows by backoffMultiplier up to maxBackoffNanos.
 */
class RetryPolicy(
    @JvmField val maxAttempts: Int,
    @JvmField val initialBackoffNanos: Long,
    @JvmField val maxBackoffNanos: Long,
    @JvmField val backoffMultiplier: Double,
    @JvmField val retryableStatusCodes: Set<StatusCode>,
)
