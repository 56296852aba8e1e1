package unnamed

import android.net.ConnectivityManager
import android.net.Network

/**
 * Keeps a network monitor's target at the default network while one is up, and null otherwise.
 */
class NetworkCallbackAdapter(private val monitor: CallbackAdapter3, @JvmField val type: Byte) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        synchronized(CallbackAdapter3::class.java) {
            monitor.target = network
        }
    }

    override fun onLost(network: Network) {
        synchronized(CallbackAdapter3::class.java) {
            monitor.target = null
        }
    }
}
