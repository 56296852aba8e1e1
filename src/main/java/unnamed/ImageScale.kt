package unnamed

/**
 * How an image is fitted into its target size: FILL covers it, FIT lies within it.
 */
enum class ImageScale {
    FILL,
    FIT,
}
