package unnamed

/**
 * The EventPublisher a component gets through ComponentContainer: it passes on to the delegate
 * only the events whose type the component declared.
 */
class RestrictedPublisher(
    private val allowedEvents: Set<Class<*>>,
    private val delegate: EventPublisher
) : EventPublisher {
    override fun publish(event: Any) {
        if (!allowedEvents.contains(event.javaClass)) {
            throw IllegalArgumentException("Attempting to publish an undeclared event $event.")
        }
        delegate.publish(event)
    }
}
