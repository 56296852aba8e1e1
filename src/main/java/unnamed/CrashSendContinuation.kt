package unnamed

/** Sends [controller]'s pending crash reports once the settings arrive. */
class CrashSendContinuation(@JvmField val controller: CrashController)
