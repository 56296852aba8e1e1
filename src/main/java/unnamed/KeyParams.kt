package unnamed

/**
 * What a password-based key is derived with: the MAC algorithm, the salt and the iteration count.
 */
class KeyParams(@JvmField val algorithm: Any?, @JvmField val salt: ByteArray?, @JvmField val iterations: Long)
