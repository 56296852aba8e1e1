package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Where the signed-in Google account and its options are kept, one store per process; every read
 * and write holds lock.
 */
class SignInStore private constructor(context: Context) {
    @JvmField
    val lock: ReentrantLock = ReentrantLock()

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    /**
     * The saved account's data, or null when no account was saved.
     */
    fun loadSavedAccount(): String? {
        val id = getFromStore("defaultGoogleSignInAccount")
        if (id.isNullOrEmpty()) {
            return null
        }
        return getFromStore(storeKey("googleSignInAccount", id))
    }

    fun getFromStore(key: String): String? = lock.withLock { prefs.getString(key, null) }

    companion object {
        private var instance: SignInStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStore {
            val current = instance
            if (current != null) {
                return current
            }
            val created = SignInStore(context.applicationContext)
            instance = created
            return created
        }

        @JvmStatic
        fun storeKey(prefix: String, suffix: String?): String = prefix + ":" + suffix
    }
}
