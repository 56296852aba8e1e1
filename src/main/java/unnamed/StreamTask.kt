package unnamed

/**
 * Hands the response headers, or each message that has arrived, to the call's observer on the
 * call executor.
 */
class StreamTask private constructor(
    private val listener: SharedHelper<*>,
    private val headers: CallHeaders?,
    private val producer: MessageSource?,
) : Runnable {
    constructor(listener: SharedHelper<*>, headers: CallHeaders) : this(listener, headers, null)

    constructor(listener: SharedHelper<*>, producer: MessageSource) : this(listener, null, producer)

    override fun run() {
        val observer = listener.primary as CallObserver
        if (headers != null) {
            observer.onHeaders(headers)
            return
        }
        while (true) {
            val message = producer!!.next() ?: return
            observer.onMessage(message)
        }
    }
}
