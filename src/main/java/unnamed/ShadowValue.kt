package unnamed

/** A text shadow: its colour, offset (x and y packed) and blur radius. */
class ShadowValue(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)
