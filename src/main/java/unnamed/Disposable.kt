package unnamed

/**
 * A subscription that can be stopped.
 */
interface Disposable {
    fun dispose()

    fun isDisposed(): Boolean
}
