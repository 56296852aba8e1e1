package unnamed

/**
 * The key of the text color provided around an element.
 */
object TextColorKey {
    @JvmField
    val KEY: Any = Any()
}
