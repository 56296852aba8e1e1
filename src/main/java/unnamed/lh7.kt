package unnamed

import android.util.Log

/** Told whether a log event (i20) was handed on: error is null when it was. */
class lh7(@JvmField val kind: Byte) {
    fun onSchedule(error: Exception?) {
        if (error != null) {
            Log.i("BillingLogger", "logging failed.")
        }
    }

    companion object {
        /** An empty list was asked for an element. */
        @JvmStatic
        fun f(message: String) {
            throw NoSuchElementException(message)
        }
    }
}
