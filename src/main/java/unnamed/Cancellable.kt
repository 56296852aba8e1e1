package unnamed

/**
 * Work that can be cancelled.
 */
interface Cancellable {
    fun cancel()
}
