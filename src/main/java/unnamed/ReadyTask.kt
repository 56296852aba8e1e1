package unnamed

/**
 * Tells the call's observer, on the call executor, that the stream can take more messages.
 */
class ReadyTask(private val listener: SharedHelper<*>) : Runnable {
    override fun run() {
        (listener.primary as CallObserver).onReady()
    }
}
