package unnamed

/**
 * Type 3 passes the winning substream's headers to the call's listener. Type 4 starts sending on
 * a new substream made for a transparent retry.
 */
class CallbackTask(private val owner: TypedHandler2, private val value: Any?, private val type: Byte) : Runnable {
    override fun run() {
        val stream = owner.secondary as RetryingStream
        when (type.toInt()) {
            3 -> stream.listener?.onHeaders(value as CallHeaders)
            else -> stream.drain(value as Substream)
        }
    }
}
