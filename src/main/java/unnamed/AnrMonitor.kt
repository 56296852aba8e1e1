package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Stand-in for the social SDK's ANR report sender: [started] is set once; no ANR reports are kept, so none are sent. */
object AnrMonitor {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
    }
}
