package unnamed

import android.content.Context
import android.content.Intent
import android.os.PowerManager

/**
 * The wake lock held while a message intent is handed to the messaging service. f guards it, f(context)
 * makes it, g is it; a() takes it for at most a minute and b() lets it go.
 */
class he5(private val wakeLock: PowerManager.WakeLock?) {
    fun a() {
        wakeLock?.acquire(60000L)
    }

    fun b() {
        if (wakeLock != null && wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    companion object {
        @JvmField
        val f = Any()

        /** Checks that value is not null and gives it back. */
        @JvmStatic
        fun o(value: Any?): Any {
            if (value == null) {
                throw NullPointerException("null reference")
            }
            return value
        }

        @JvmField
        var g: he5 = he5(null)

        @JvmStatic
        fun f(context: Context) {
            if (g.wakeLock == null) {
                val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                val lock = power?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder")
                lock?.setReferenceCounted(true)
                g = he5(lock)
            }
        }

        /** Lets the wake lock go for an intent that took it. */
        @JvmStatic
        fun e(intent: Intent) {
            synchronized(f) {
                if (intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                    g.b()
                }
            }
        }
    }
}
