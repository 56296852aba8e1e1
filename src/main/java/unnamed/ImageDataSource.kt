package unnamed

/**
 * Where an image was loaded from.
 */
enum class ImageDataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
