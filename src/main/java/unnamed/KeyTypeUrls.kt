package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The key managers registered per key type URL.
 */
object KeyTypeUrls {
    private val managers = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun register(typeUrl: String, manager: Any) {
        managers[typeUrl] = manager
    }

    /**
     * The manager registered for typeUrl; fails when there is none.
     */
    @JvmStatic
    fun lookup(typeUrl: String): Any =
        managers[typeUrl] ?: throw java.security.GeneralSecurityException("No key manager found for key type " + typeUrl)
}
