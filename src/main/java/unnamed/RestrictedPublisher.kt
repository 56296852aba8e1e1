package unnamed

/**
 * The EventPublisher a component gets through ComponentContainer: it publishes none of the
 * events it is handed, as the component declared none to it.
 */
class RestrictedPublisher : EventPublisher {
    override fun publish(event: Any) {
        throw IllegalArgumentException("Attempting to publish an undeclared event $event.")
    }
}
