/*
 * Builds an AEAD object from a key entry by testing which key class the entry holds, validating
 * that class's parameters and passing the raw secret bytes and output prefix to the matching
 * implementation. Bad parameters throw GeneralSecurityException, and so does a key class that
 * matches none of the checks. Unsupported GCM-SIV, EAX or salt setups go to a failure helper and
 * then yield null.
 */
package unnamed

import java.security.GeneralSecurityException
import javax.crypto.Cipher

/**
 * ModeHelper's copy of a library internal (Tink's AEAD factory: a GCM, GCM-SIV, EAX, streaming or
 * salted AEAD made from its key), which nothing in the app calls, moved out of ModeHelper.kt. The file
 * stays out of the build (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
object ModeHelperLibraryCopies {
    @Throws(GeneralSecurityException::class)
    fun createAead(entry: KeyWrapper): Any? {
        // The checks below run in order, and the first key class that matches decides the result.
        val key = entry.key
        if (key is PairedAeadKey) {
            return PairedAead.create(key)
        }
        if (key is GcmKey) {
            val params = key.params
            val ivSize = params.ivSize
            val tagSize = params.tagSize
            // Only a 12-byte IV and a 16-byte tag pass. An IV size of 16 fails with the text
            // "Expected IV Size 12, got 16".
            if (ivSize != 12) {
                throw GeneralSecurityException(Messages.withNumber(params.ivSize, "Expected IV Size 12, got "))
            }
            if (tagSize != 16) {
                throw GeneralSecurityException(Messages.withNumber(tagSize, "Expected tag Size 16, got "))
            }
            return GcmAead((key.secret.bytes as ByteBlock).toByteArray(), key.prefix)
        }
        if (key is GcmSivKey) {
            val supplier = CipherSupplier(17)
            // The GCM-SIV object is built only when the platform cipher reports support. Otherwise
            // the failure helper runs, and null is returned if that helper comes back.
            if (GcmSivAead.isSupported(CipherSupplier.obtain())) {
                return GcmSivAead((key.secret.bytes as ByteBlock).toByteArray(), key.prefix.toByteArray(), supplier)
            }
            Failures.illegalState("Cipher does not implement AES GCM SIV.")
            return null
        }
        if (key is EaxKey) {
            // EAX is refused when the FIPS status is not compatible, before any parameter is
            // checked.
            if (EaxAead.FIPS_STATUS.isCompatible()) {
                val params = key.params
                if (params.tagSize != 16) {
                    throw GeneralSecurityException(Messages.withNumber(params.tagSize, "AesEaxJce only supports 16 byte tag size, not "))
                }
                return EaxAead((key.secret.bytes as ByteBlock).toByteArray(), params.ivSize, key.prefix.toByteArray())
            }
            SecurityChecks.fail("Can not use AES-EAX in FIPS-mode.")
            return null
        }
        if (key is StreamAeadKey) {
            val prefix = key.prefix
            val secret = key.secret.bytes as ByteBlock
            // Falls back to the portable implementation when no JCE cipher is available
            try {
                // This first newCipher call is only a probe. A GeneralSecurityException selects
                // the portable implementation with variant 1; otherwise a second cipher is made
                // just to take its provider.
                JceStreamAead.newCipher()
            } catch (e: GeneralSecurityException) {
                return FallbackStreamAead(secret.toByteArray(), prefix.toByteArray(), 1)
            }
            val cipher: Cipher = JceStreamAead.newCipher()
            return JceStreamAead(secret.toByteArray(), prefix.toByteArray(), cipher.provider)
        }
        if (key is ExtendedStreamAeadKey) {
            val prefix = key.prefix
            val secret = key.secret.bytes as ByteBlock
            try {
                JceStreamAead.newCipher()
            } catch (e: GeneralSecurityException) {
                // Same probe as above, but the portable fallback is given variant 2.
                return FallbackStreamAead(secret.toByteArray(), prefix.toByteArray(), 2)
            }
            val cipher: Cipher = JceStreamAead.newCipher()
            return JceExtendedStreamAead(secret.toByteArray(), prefix.toByteArray(), cipher.provider)
        }
        // Any key class not matched so far, other than the salted one, throws with its class name.
        if (key !is SaltedAeadKey) {
            throw GeneralSecurityException("Unknown key class: " + key.javaClass)
        }
        val saltSize = key.params.saltSize
        // Salt sizes 8 through 12 inclusive are accepted. A salt size of 7 or 13 goes to the
        // failure helper and null.
        if (saltSize >= 8 && saltSize <= 12) {
            return SaltedAead((key.secret.bytes as ByteBlock).toByteArray(), key.prefix, saltSize)
        }
        SecurityChecks.fail("invalid salt size")
        return null
    }
}
