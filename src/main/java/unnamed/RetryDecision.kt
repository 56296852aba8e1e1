package unnamed

/**
 * What to do after a failed load: the action (retry, keep the error, fail) and, for retries,
 * the delay in milliseconds (C.TIME_UNSET for the default).
 */
class RetryDecision(@JvmField val type: Int, @JvmField val retryDelayMillis: Long)
