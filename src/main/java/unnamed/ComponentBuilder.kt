package unnamed

/** Builds a component from the container its dependencies come from. */
interface ComponentBuilder {
    fun build(container: DependencyContainer): Any?
}
