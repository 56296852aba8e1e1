package unnamed

/** How text is laid out when it moves: its linearity and whether subpixel positions are used. */
class TextMotionValue(@JvmField val linearity: Int, @JvmField val subpixelTextPositioning: Boolean)
