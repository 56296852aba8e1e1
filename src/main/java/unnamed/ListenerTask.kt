package unnamed

/**
 * Type 0 reports the saved close once every substream of a cancelled call has closed. Type 1
 * tells the listener the call can take more messages.
 */
class ListenerTask(private val owner: TypedHandler2, private val type: Byte) : Runnable {
    override fun run() {
        val stream = owner.secondary as RetryingStream
        when (type.toInt()) {
            0 -> stream.listener?.onClosed(stream.savedCloseStatus, stream.savedCloseProgress, stream.savedCloseHeaders)
            else -> stream.listener?.onReady()
        }
    }
}
