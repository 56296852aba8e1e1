package unnamed

/** E-mail verification: the code was sent. */
object VerificationSent {
    @JvmField
    val INSTANCE = VerificationSent
}
