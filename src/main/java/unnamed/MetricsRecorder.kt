package unnamed

/**
 * Records a channel's call metrics.
 */
class MetricsRecorder(@JvmField val type: Byte)
