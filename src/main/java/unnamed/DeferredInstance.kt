package unnamed

/** A dependency that may arrive later (DependencyContainer.getDeferred). */
interface DeferredInstance
