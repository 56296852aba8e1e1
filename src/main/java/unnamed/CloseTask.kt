package unnamed

/**
 * Tells the call's observer, on the call executor, that the call closed with this status and trailers.
 */
class CloseTask(
    private val listener: SharedHelper<*>,
    private val status: CallStatus,
    private val trailers: CallHeaders,
) : Runnable {
    override fun run() {
        (listener.primary as CallObserver).onClose(status, trailers)
    }
}
