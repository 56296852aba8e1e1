package unnamed

/**
 * A color packed in a long; 16 means unspecified.
 */
class ColorSpec(@JvmField val value: Long)
