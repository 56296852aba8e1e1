package unnamed

/** How line height is spread: alignment (LineHeightAlignment's value), trim and mode. */
class LineHeightSpec(@JvmField val alignment: Float, @JvmField val trim: Int, @JvmField val mode: Int)
