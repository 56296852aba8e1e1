package unnamed

/**
 * A channel's call tracking; tracer counts its calls.
 */
class CallTracking(@JvmField val tracer: Any?)
