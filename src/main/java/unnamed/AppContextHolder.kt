package unnamed

import android.content.Context

/**
 * A Firebase app: its context and name. ensureActive fails once the app was deleted.
 */
class AppContextHolder(@JvmField val context: Context, private val name: String, private val appId: String) {
    @Volatile
    private var deleted = false

    fun ensureActive() {
        check(!deleted) { "FirebaseApp was deleted" }
    }

    /**
     * The key the app's persisted data is stored under: its name and app id.
     */
    fun persistenceKey(): String = name + "+" + appId
}
