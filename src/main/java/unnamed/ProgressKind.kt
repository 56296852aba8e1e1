package unnamed

/**
 * How far an RPC got before it closed.
 */
enum class ProgressKind {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED,
}
