package unnamed

/**
 * The image loader that network state is reported for.
 */
interface ImageLoaderHandle
