package unnamed

/**
 * Whether the user agreed to marketing pushes, and when (epoch milliseconds).
 */
class MarketingConsent(private val agreed: Boolean, private val agreedAtMillis: Long) {
    fun isAgreed(): Boolean = agreed

    fun agreedAt(): Long = agreedAtMillis
}
