package unnamed

import android.util.Log

/** The crash reporter's log. */
object td0 {
    @JvmStatic
    fun f(message: String) {
        Log.e("FirebaseCrashlytics", message, null)
    }
}
