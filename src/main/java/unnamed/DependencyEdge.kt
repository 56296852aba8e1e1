package unnamed

/**
 * One declared dependency of a component: target is what it needs; injection is 0 for the
 * instance itself, 1 for a provider, 2 for a deferred one; type is 0 required, 1 optional, 2 a set.
 */
class DependencyEdge(@JvmField val target: TypeKey, @JvmField val type: Byte, @JvmField val injection: Byte)
