package unnamed

import java.security.Provider
import java.security.Security

/** Finds the Conscrypt security provider, under the names Android installs it with; null when there is none. */
object SecurityProviders {
    @JvmStatic
    fun findConscrypt(): Provider? =
        Security.getProvider("GmsCore_OpenSSL") ?: Security.getProvider("AndroidOpenSSL") ?: Security.getProvider("Conscrypt")
}
