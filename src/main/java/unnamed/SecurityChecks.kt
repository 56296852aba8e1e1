package unnamed

import java.security.GeneralSecurityException

/** Checks of security parameters. */
object SecurityChecks {
    /** Parameters that cannot be built: throws GeneralSecurityException with message. */
    @JvmStatic
    fun fail(message: String) {
        throw GeneralSecurityException(message)
    }
}
