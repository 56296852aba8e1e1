package unnamed

/**
 * Hears a job that ends with one value or fails: first onSubscribe with the handle to dispose it,
 * then exactly one of onSuccess and onError.
 */
interface SuccessObserver {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(value: Any?)

    fun onError(e: Throwable)
}
