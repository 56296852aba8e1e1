package unnamed

/**
 * A call's timing metrics; metrics.handle marks when the stream starts.
 */
class CallTimingInfo(@JvmField val metrics: Metrics) {
    class Metrics(@JvmField val handle: Any?)
}
