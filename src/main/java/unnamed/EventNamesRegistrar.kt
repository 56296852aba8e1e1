package unnamed

/**
 * Registers the analytics event names that a listener wants to hear.
 */
interface EventNamesRegistrar {
    fun registerEventNames(eventNames: Set<*>?)
}
