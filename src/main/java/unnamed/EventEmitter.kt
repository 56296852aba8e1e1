package unnamed

/**
 * Passes each analytics event name list on to its subscriber.
 */
fun interface EventEmitter {
    fun emit(events: String?)
}
