package co.vellezo.offerwall.common.log

import android.util.Log

/** The offerwall's log, written to the Android log under one tag. */
object AOLogger {
    private const val TAG = "Vellezo"

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
