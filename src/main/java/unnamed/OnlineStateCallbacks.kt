package unnamed

import java.lang.ref.WeakReference

/**
 * Keeps the image loader's online flag up to date. It holds the loader weakly; once the loader is
 * gone, the network observer is shut down.
 */
class OnlineStateCallbacks(@JvmField val imageLoaderRef: WeakReference<*>) {
    @JvmField
    @Volatile
    var online: Boolean = true

    @JvmField
    var observer: ConnectivityObserver? = null

    fun shutdown() {
        observer?.shutdown()
    }
}
