package unnamed

/** Stand-in for the social SDK's crash report sender: no crash reports are kept, so none are pending. */
class CrashReporter {
    companion object {
        @JvmStatic
        fun sendPendingReports() {
        }
    }
}
