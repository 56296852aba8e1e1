package unnamed

/**
 * Told when an incoming push bundle has been handled; result is null when nothing was processed.
 */
interface BundleCallback {
    fun onBundleProcessed(result: ProcessedBundle?)
}
