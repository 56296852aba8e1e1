package unnamed

/** Which prefix a ciphertext made with ECIES parameters carries (EciesParams). */
enum class ParamsVariant { TINK, CRUNCHY, NO_PREFIX }
