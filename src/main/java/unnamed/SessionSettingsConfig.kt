package unnamed

/** Session settings as fetched: whether sessions are on, their sampling, timeout, how long they are kept and when fetched. */
class SessionSettingsConfig(
    @JvmField val sessionsEnabled: Boolean?,
    @JvmField val samplingRate: Double?,
    @JvmField val sessionTimeoutSeconds: Int?,
    @JvmField val cacheDurationSeconds: Int,
    @JvmField val fetchedAtMillis: Long,
)
