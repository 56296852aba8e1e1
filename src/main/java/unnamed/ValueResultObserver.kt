package unnamed

/**
 * Hears a job that ends with at most one value: first onSubscribe with the handle to cancel it,
 * then one of onSuccess, onComplete (no value) and onError.
 */
interface ValueResultObserver {
    fun onSubscribe(d: Cancellable)

    fun onSuccess(result: Any?)

    fun onComplete()

    fun onError(e: Throwable)
}
