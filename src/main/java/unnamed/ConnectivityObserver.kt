package unnamed

/**
 * Watches whether the device has a network that reaches the internet, until shutdown.
 */
interface ConnectivityObserver {
    fun isOnline(): Boolean

    fun shutdown()
}
