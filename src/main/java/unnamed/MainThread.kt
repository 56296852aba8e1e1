package unnamed

import android.os.Looper

/**
 * The main thread's id.
 */
object MainThread {
    @JvmField
    val ID: Long = Looper.getMainLooper().thread.id
}
