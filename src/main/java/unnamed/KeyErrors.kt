package unnamed

import java.security.GeneralSecurityException

/** Key material that cannot be used: [fail] throws. */
object KeyErrors {
    @JvmStatic
    fun fail(message: String) {
        throw GeneralSecurityException(message)
    }
}
