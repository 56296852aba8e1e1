package unnamed

/**
 * Hears what happens on one RPC stream: response headers, messages ready to read, readiness to
 * send more, and the close with its status and trailers.
 */
interface CallStreamListener {
    fun headersRead(headers: CallHeaders)

    fun messagesAvailable(producer: MessageSource)

    fun onReady()

    fun closed(status: CallStatus, progress: ProgressKind, headers: CallHeaders)
}
