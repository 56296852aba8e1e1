package unnamed

import java.security.MessageDigest

/** Holds one message digest for reuse. */
class DigestHolder(@JvmField val digest: MessageDigest)
