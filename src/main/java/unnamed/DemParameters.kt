package unnamed

/** The data encapsulation ECIES parameters may use (EciesParams.SUPPORTED_DEM_PARAMETERS). */
enum class DemParameters {
    AES128_GCM_RAW,
    AES256_GCM_RAW,
    AES128_CTR_HMAC_SHA256_RAW,
    AES256_CTR_HMAC_SHA256_RAW,
    XCHACHA20_POLY1305_RAW,
    AES256_SIV_RAW
}
