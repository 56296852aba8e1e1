/*
 * Pulls data from a delegate Channel into its own buffer whenever getBuffer or awaitAvailable
 * runs, and tracks how much of that buffer has been consumed. Failure state, closing and the
 * exhausted check all defer to the delegate.
 */
package unnamed

class ThrottledChannel(
    val delegate: Channel
) : Channel {

    @JvmField
    val buffer = ChannelBuffer()
    var lastCount: Long = 0
    var totalCount: Long = 0

    override fun getBuffer(): ChannelBuffer {
        syncCount()
        return buffer
    }

    override val isExhausted: Boolean
        get() = buffer.exhausted() && delegate.isExhausted

    override val failure: Throwable?
        get() = delegate.failure

    override fun closeWith(cause: Throwable) {
        delegate.closeWith(cause)
    }

    fun syncCount() {
        updateCounts()
        val sourceBuffer = delegate.getBuffer()
        val transferred = buffer.takeFrom(sourceBuffer)
        lastCount += transferred
    }

    /**
     * lastCount is the buffer size recorded at the last sync, so any drop since then has been
     * consumed. For example, lastCount 10 with buffer.count 4 adds 6 to totalCount and sets
     * lastCount to 4.
     */
    fun updateCounts() {
        val currentCount = buffer.count
        totalCount += (lastCount - currentCount)
        lastCount = currentCount
    }

    override suspend fun awaitAvailable(count: Int): Boolean {
        syncCount()
        if (buffer.count >= count) return true
        // Syncs again after the delegate signals data, so the caller finds the new bytes in this
        // buffer.
        if (delegate.awaitAvailable(count)) {
            syncCount()
            return true
        }
        return false
    }
}
