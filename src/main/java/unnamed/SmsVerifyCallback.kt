package unnamed

/**
 * Told when an SMS verification request failed, with the server's answer.
 */
interface SmsVerifyCallback {
    fun onError(response: String?)
}
