package co.vellezo.offerwall.core.data.repo

import java.util.UUID

/**
 * The state of the offerwall session: its key, the config it received, and where the user is
 * (request, action, tab and tag) when participating.
 */
class SessionRepository {
    /** The part of the session config the repositories read. */
    data class Config(val data: ConfigData?)

    data class ConfigData(val emailId: String?)

    @Volatile
    var requestId: String? = null

    @Volatile
    var actionId: Int? = null

    @Volatile
    var tabSlug: String? = null

    @Volatile
    var tagSlug: String? = null

    @Volatile
    private var currentConfig: Config? = null

    private val sessionKey: String = UUID.randomUUID().toString()

    fun getSessionKey(): String = sessionKey

    fun getCurrentConfig(): Config? = currentConfig

    fun setCurrentConfig(config: Config?) {
        currentConfig = config
    }
}
