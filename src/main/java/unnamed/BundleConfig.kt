package unnamed

/**
 * The settings a service bundle runs with.
 */
open class BundleConfig
