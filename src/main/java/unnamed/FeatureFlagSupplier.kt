package unnamed

/** Supplies the feature flags once, lazily (delegate). */
class FeatureFlagSupplier {
    @JvmField
    val delegate: Lazy<FeatureFlags> = lazy { FeatureFlags() }

    companion object {
        @JvmField
        val INSTANCE = FeatureFlagSupplier()
    }
}
