package unnamed

import java.util.concurrent.CompletableFuture

/** The future an [HttpCall]'s outcome completes; an [HttpCallback] completes it. */
open class CallFuture<T> : CompletableFuture<T>()
