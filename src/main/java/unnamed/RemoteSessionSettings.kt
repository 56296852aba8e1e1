package unnamed

import kotlin.coroutines.Continuation

/** Session settings fetched from the server: clock (a WallClock) times them, settingsCache keeps them. */
class RemoteSessionSettings(@JvmField val clock: Any?, @JvmField val settingsCache: Cache) {
    /** Where fetched settings are kept. */
    interface Cache {
        fun store(config: SessionSettingsConfig, continuation: Continuation<*>): Any?
    }

    companion object {
        /** How long fetched settings are kept when the server does not say: one day, in seconds. */
        @JvmField
        val defaultCacheDuration: Int = 86400
    }
}
