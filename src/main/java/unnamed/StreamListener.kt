package unnamed

/**
 * Hears one RPC stream from the transport: headers, messages ready to read, readiness to send,
 * and the close with its status and trailers.
 */
interface StreamListener {
    fun onHeaders(headers: CallHeaders)

    fun onMessages(producer: MessageSource)

    fun onReady()

    fun onClosed(status: CallStatus, progress: ProgressKind, headers: CallHeaders)
}
