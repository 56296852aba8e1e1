package unnamed

/** The elliptic curve of ECIES parameters (EciesParams). */
enum class CurveType { NIST_P256, NIST_P384, NIST_P521, CURVE25519 }
