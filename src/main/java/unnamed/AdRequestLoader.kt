package unnamed

import com.google.common.util.concurrent.ListenableFuture

/** Loads an ad for a request (ComponentContainer kind 8); callback builds the request's component. */
interface AdRequestLoader {
    fun load(request: AdRequestSpec, callback: AdLoadCallback): ListenableFuture<*>
}
