package unnamed

import android.net.ConnectivityManager
import android.net.Network

/**
 * Passes each network that comes up or goes away to the observer that registered it.
 */
class NetworkChangeCallback(private val observer: SharedHelper<*>, @JvmField val type: Byte) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        observer.onConnectivityChange(network, true)
    }

    override fun onLost(network: Network) {
        observer.onConnectivityChange(network, false)
    }
}
