package unnamed

/**
 * The application's listener on an RPC call.
 */
interface CallObserver {
    fun onHeaders(headers: CallHeaders)

    fun onMessage(message: Any?)

    fun onReady()

    fun onClose(status: CallStatus, trailers: CallHeaders)
}
