package unnamed

/**
 * Traces the calls of one channel, counting them in counters.
 */
class CallTracer(@JvmField val counters: CallCounters)
