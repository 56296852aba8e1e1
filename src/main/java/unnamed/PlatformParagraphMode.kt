package unnamed

/** How the platform pads a paragraph for its fonts. */
class PlatformParagraphMode(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is PlatformParagraphMode && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
