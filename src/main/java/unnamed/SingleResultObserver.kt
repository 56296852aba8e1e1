package unnamed

/** Gets the one result of a piece of work, or its failure. */
interface SingleResultObserver {
    fun onSuccess(result: Any?)

    fun onError(e: Throwable)
}
