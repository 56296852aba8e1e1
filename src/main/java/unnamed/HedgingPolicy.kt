package unnamed

/**
 * How a call is hedged: up to maxAttempts attempts started hedgingDelayNanos apart; a failure
 * with one of the non-fatal codes lets the next hedge go on.
 */
class HedgingPolicy(
    @JvmField val maxAttempts: Int,
    @JvmField val hedgingDelayNanos: Long,
    @JvmField val nonFatalStatusCodes: Set<StatusCode>,
)
