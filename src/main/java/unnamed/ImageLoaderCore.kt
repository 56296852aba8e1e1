package unnamed

/**
 * The image loader: its memory cache, created on first use, and its components.
 */
class ImageLoaderCore(@JvmField val memoryCacheLazy: Lazy<*>, @JvmField val components: Components) {
    /**
     * The keyers, each a pair of the keyer and the data class it handles.
     */
    class Components(@JvmField val keyers: List<*>)
}
