package unnamed

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture

/**
 * Goes on with an ad load once its signal is fetched (ComponentContainer.load): the signal is kept
 * with the component and loading restarts through handleResult.
 */
class AdLoadContinuation(
    private val loader: ComponentContainer,
    private val request: AdRequestSpec,
    private val pending: PendingAdRequest,
    private val callback: AdLoadCallback,
    private val component: AdRequestComponent,
    private val kind: Byte
) : AsyncFunction<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(signal: Any?): ListenableFuture<Any?> =
        loader.handleResult(AdLoadResult(component, null, signal), request) as ListenableFuture<Any?>
}
