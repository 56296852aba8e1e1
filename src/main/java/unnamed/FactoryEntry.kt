package unnamed

/** A [factory] for models of [modelClass] and its subclasses. */
class FactoryEntry(@JvmField val modelClass: Class<*>, @JvmField val factory: ModelFactory)
