package unnamed

/**
 * A persisted installation: its id, registration status, tokens and their times in seconds.
 */
class InstallationEntry(
    @JvmField val fid: String?,
    @JvmField val status: RegistrationStatus,
    @JvmField val authToken: String?,
    @JvmField val refreshToken: String?,
    @JvmField val expiresInSecs: Long,
    @JvmField val tokenCreationEpochSecs: Long,
    @JvmField val fisError: String?,
)
