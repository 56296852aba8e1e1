package unnamed

/** What a component declares: the dependencies it may ask for and the event types it publishes. */
class ComponentSpec(
    @JvmField val dependencies: Set<DependencyEdge>,
    @JvmField val publishedEvents: Set<Class<*>>
)
