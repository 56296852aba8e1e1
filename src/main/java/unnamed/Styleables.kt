package unnamed

/**
 * Attribute sets read from layouts. editTextAttrs is the emoji-aware edit text's, whose index 14
 * is emojiCompatEnabled; the app's resources define none of them, so it is empty and every such
 * edit text stays enabled.
 */
object Styleables {
    @JvmField
    val editTextAttrs = IntArray(0)
}
