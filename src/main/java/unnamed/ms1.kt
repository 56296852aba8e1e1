package unnamed

import android.content.Context

/**
 * The job that shows one push notification: e is the context it runs in, f the notification's JSON
 * and b the payload that f(payload) hands it.
 */
class ms1(@JvmField var e: Context?) {
    @JvmField
    var f: Any? = null

    @JvmField
    var b: Any? = null

    fun f(payload: rd5) {
        b = payload
    }
}
