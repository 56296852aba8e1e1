/*
 * Gathers an installation's fields and yields an InstallationEntry only once the status and both
 * times are set; callers must set presentMask's bits themselves when assigning the times, since 0
 * is also a valid time.
 */
package unnamed

/**
 * Builds an InstallationEntry. presentMask bit 0 marks expiresInSecs as set and bit 1
 * tokenCreationEpochSecs; the status is required too.
 */
class InstallationEntryBuilder {
    @JvmField var fid: String? = null
    @JvmField var authToken: String? = null
    @JvmField var refreshToken: String? = null
    @JvmField var expiresInSecs: Long = 0L
    @JvmField var tokenCreationEpochSecs: Long = 0L
    @JvmField var fisError: String? = null
    @JvmField var presentMask: Byte = 0
    private var status: RegistrationStatus? = null

    /**
     * A null status fails here at once instead of surfacing later in build.
     */
    fun setStatus(status: RegistrationStatus?) {
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }
        this.status = status
    }

    fun build(): InstallationEntry {
        var missing = ""
        if (status == null) missing += " registrationStatus"
        if (presentMask.toInt() and 1 == 0) missing += " expiresInSecs"
        if (presentMask.toInt() and 2 == 0) missing += " tokenCreationEpochInSecs"
        // Every missing property is named: with no status and presentMask 1, the message ends "
        // registrationStatus tokenCreationEpochInSecs".
        check(missing.isEmpty()) { "Missing required properties:" + missing }
        return InstallationEntry(fid, status!!, authToken, refreshToken, expiresInSecs, tokenCreationEpochSecs, fisError)
    }
}
