package unnamed

/** The hash ECIES parameters derive keys with (EciesParams). */
enum class HashType { SHA1, SHA224, SHA256, SHA384, SHA512 }
