package unnamed

/** Lines drawn with text: bit 0 underline, bit 1 line-through. */
class TextDecorationValue(@JvmField val mask: Int) {
    override fun equals(other: Any?): Boolean = other is TextDecorationValue && other.mask == mask

    override fun hashCode(): Int = mask.hashCode()
}
