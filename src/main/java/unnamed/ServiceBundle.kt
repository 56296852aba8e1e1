package unnamed

/**
 * A service's config, clock and store, provided together.
 */
class ServiceBundle(
    @JvmField val config: BundleConfig,
    @JvmField val clock: Any?,
    @JvmField val store: BundleStore,
    @JvmField val type: Byte,
)
