package unnamed

/**
 * Hears how an upload of instrumentation reports ended; [reports] is the report or list of
 * reports sent, [type] 0 error reports, 1 a crash shield report. Nothing is kept on the device
 * (see [InstrumentFiles]), so there is nothing to delete afterwards.
 */
class ReportUploadCallback(@JvmField val reports: Any?, @JvmField val type: Byte)
