package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Records, per request key, the outcome (success or failure action) of the latest request made
 * under that key.
 */
object KeyedDispatcher {
    private val outcomes = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun dispatch(key: String, action: Any) {
        outcomes[key] = action
    }

    @JvmStatic
    fun latest(key: String): Any? = outcomes[key]
}
