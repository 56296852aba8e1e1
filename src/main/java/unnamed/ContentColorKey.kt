package unnamed

/**
 * The key of the content color provided around an element.
 */
object ContentColorKey {
    @JvmField
    val KEY: Any = Any()
}
