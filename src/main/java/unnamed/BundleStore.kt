package unnamed

/**
 * Where a service bundle keeps its data.
 */
open class BundleStore
