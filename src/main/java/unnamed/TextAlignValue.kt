package unnamed

/** How lines are aligned in a paragraph. */
class TextAlignValue(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is TextAlignValue && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
