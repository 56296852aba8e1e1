package unnamed

import android.content.Context
import android.content.Intent

/**
 * Starts the app's own push messaging service for a received message (stand-in for the push SDK's
 * service starter, which the registry does not serve).
 */
class c07 private constructor() {
    companion object {
        private val INSTANCE = c07()

        @JvmStatic
        fun b(): c07 = INSTANCE
    }

    /** Hands the intent to the app's messaging service: -1 when started, 404 when the app has none, 401 when not allowed, 402 when the app may not start services now. */
    fun c(context: Context, intent: Intent): Int {
        val service = Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        return try {
            if (context.startService(service) == null) 404 else -1
        } catch (e: SecurityException) {
            401
        } catch (e: IllegalStateException) {
            402
        }
    }

    /** Whether the app holds the wake lock permission. */
    fun d(context: Context): Boolean =
        context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
}
