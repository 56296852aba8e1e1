package unnamed

/** The direction text runs in a paragraph. */
class TextDirectionValue(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is TextDirectionValue && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
