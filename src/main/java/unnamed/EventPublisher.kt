package unnamed

/** Delivers an event to the components that subscribed to its type. */
interface EventPublisher {
    fun publish(event: Any)
}
