/*
 * One shared INSTANCE; the private constructor stops others being made.
 */
package unnamed

/**
 * E-mail verification succeeded.
 */
class EmailVerified private constructor() {
    companion object {
        @JvmField
        val INSTANCE: EmailVerified = EmailVerified()
    }
}
