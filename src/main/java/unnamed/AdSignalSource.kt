package unnamed

import com.google.common.util.concurrent.ListenableFuture

/** Fetches the signal an ad request is loaded with. */
interface AdSignalSource {
    fun fetch(component: AdRequestComponent): ListenableFuture<Any?>
}
