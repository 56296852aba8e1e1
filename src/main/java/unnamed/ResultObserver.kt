package unnamed

/**
 * Hears a job that ends with at most one value or fails: first onSubscribe with the handle to
 * dispose it, then onSuccess or onError.
 */
interface ResultObserver {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(value: Any?)

    fun onError(e: Throwable)
}
