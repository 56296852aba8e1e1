package unnamed

/** How ECIES parameters encode a curve point (EciesParams); Curve25519 has none. */
enum class PointFormat { COMPRESSED, UNCOMPRESSED, LEGACY_UNCOMPRESSED }
