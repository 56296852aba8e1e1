package unnamed

import java.util.concurrent.CompletableFuture

/** The future an [ApiCall]'s outcome completes; a [NetworkListener] completes it. */
open class CallFuture<T> : CompletableFuture<T>()
