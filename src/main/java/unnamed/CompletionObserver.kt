package unnamed

/**
 * Hears a job that only completes or fails: first onSubscribe with the handle to dispose it, then
 * exactly one of onComplete and onError.
 */
interface CompletionObserver {
    fun onSubscribe(disposable: Disposable)

    fun onComplete()

    fun onError(e: Throwable)
}
