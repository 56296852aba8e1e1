package unnamed

/** Which ends of a paragraph lose their extra line height: bit 0 the first line top, bit 1 the last line bottom. */
class LineHeightTrim(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is LineHeightTrim && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
