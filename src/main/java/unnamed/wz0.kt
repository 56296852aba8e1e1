package unnamed

import android.content.BroadcastReceiver
import android.content.Context

/**
 * Two jobs of the billing library's logging that TaggedWrapper reaches: n gives the one for a
 * context, whose z unregisters a receiver from it; w hands a log event to the log transport. The
 * billing library's log transport is not rebuilt: w keeps the last event and tells the callback
 * that it was not sent.
 */
class wz0 private constructor(private val context: Context?) {
    @JvmField
    @Volatile
    var lastEvent: i20? = null

    constructor() : this(null)

    fun z(receiver: BroadcastReceiver?) {
        if (receiver != null) {
            context?.unregisterReceiver(receiver)
        }
    }

    fun w(event: i20, callback: lh7) {
        lastEvent = event
        callback.onSchedule(IllegalStateException("no log transport"))
    }

    companion object {
        @JvmStatic
        fun n(context: Context): wz0 = wz0(context.applicationContext ?: context)
    }
}
