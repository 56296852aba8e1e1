package unnamed

/**
 * The push SDK's session log; debug lines go to the SDK's logger at DEBUG level.
 */
class Logging(@JvmField val type: Byte) {
    companion object {
        @JvmStatic
        fun debug(message: String) {
            com.onesignal.y.a(LogLevel.DEBUG, message, null)
        }
    }
}
