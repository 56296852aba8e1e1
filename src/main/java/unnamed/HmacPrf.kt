package unnamed

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The HMAC used as the pseudo-random function of PBKDF2; init keys it with the password.
 */
class HmacPrf(private val algorithm: String) {
    @JvmField
    val mac: Any = Mac.getInstance(algorithm)

    @JvmField
    val length: Int = (mac as Mac).macLength

    fun init(key: ByteArray) {
        (mac as Mac).init(SecretKeySpec(key, algorithm))
    }
}
