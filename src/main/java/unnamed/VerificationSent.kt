package unnamed

/** E-mail verification: the code was sent. */
class VerificationSent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = VerificationSent()
    }
}
