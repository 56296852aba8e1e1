package unnamed

/**
 * Hands out a component's dependencies, by class or by TypeKey: the instance itself, a provider
 * of it, a deferred one, or all instances of a set.
 */
interface DependencyContainer {
    fun get(cls: Class<*>): Any?

    fun get(key: TypeKey): Any?

    fun getProvider(cls: Class<*>): InstanceProvider?

    fun getProvider(key: TypeKey): InstanceProvider?

    fun getDeferred(cls: Class<*>): DeferredInstance?

    fun getDeferred(key: TypeKey): DeferredInstance?

    fun getSet(key: TypeKey): Set<*>?

    fun getSetProvider(key: TypeKey): InstanceProvider?
}
