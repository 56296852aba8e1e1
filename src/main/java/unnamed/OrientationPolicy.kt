package unnamed

/**
 * Whether image decoding honours the EXIF orientation, or skips it when that costs too much.
 */
enum class OrientationPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL,
}
