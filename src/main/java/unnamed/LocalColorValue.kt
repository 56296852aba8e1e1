package unnamed

/**
 * A color provided around an element; 16 means unspecified.
 */
class LocalColorValue(@JvmField val value: Long)
