package unnamed

/**
 * The content color provided around an element.
 */
class ColorData(@JvmField val value: Long)
