package unnamed

/**
 * Performance-trace markers around the RPC callbacks. Tracing is off in this app, so each marker
 * records nothing.
 */
object PerfTrace {
    @JvmStatic
    fun traceTask() {}

    @JvmStatic
    fun attachTag() {}

    @JvmStatic
    fun linkIn() {}
}
