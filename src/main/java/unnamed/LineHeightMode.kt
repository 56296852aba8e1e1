package unnamed

/** How line height is applied: 0 fixed, 1 minimum, 2 tight. */
class LineHeightMode(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is LineHeightMode && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
