package unnamed

/**
 * Type 2 starts sending on a scheduled retry's substream. Type 3 passes the winner's messages to
 * the call's listener.
 */
class SubstreamTask(
    private val type: Byte,
    private val owner: TypedHandler2,
    private val value: Any?,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        val stream = owner.secondary as RetryingStream
        when (type.toInt()) {
            2 -> {
                stream.scheduledRetry = null
                stream.drain(value as Substream)
            }
            else -> stream.listener?.onMessages(value as MessageSource)
        }
    }
}
