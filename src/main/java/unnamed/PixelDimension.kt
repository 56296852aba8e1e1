package unnamed

/**
 * A dimension given in pixels.
 */
data class PixelDimension(@JvmField val px: Int)
