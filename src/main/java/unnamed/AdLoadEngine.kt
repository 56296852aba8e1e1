package unnamed

import com.google.common.util.concurrent.ListenableFuture

/** Loads the ad of a request whose component is built; callback may be null. */
interface AdLoadEngine {
    fun load(request: AdRequestSpec, callback: AdLoadCallback?, component: AdRequestComponent): ListenableFuture<*>
}
