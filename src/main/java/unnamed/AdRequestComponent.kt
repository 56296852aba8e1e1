package unnamed

/**
 * The parts of one ad request: its configuration, an event that came before its ad was there
 * (pendingEvent) and its state, which keeps the fetched signal.
 */
interface AdRequestComponent {
    fun requestConfig(): AdRequestConfig

    fun pendingEvent(): Any?

    fun state(): AdRequestState
}
