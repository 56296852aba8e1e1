package unnamed

import android.util.Log

/**
 * Logs what the media code reports.
 */
object TypedDispatcher {
    private const val TAG = "ExoPlayer"

    @JvmStatic
    fun warn(message: String, e: Throwable?) {
        Log.w(TAG, message, e)
    }
}
