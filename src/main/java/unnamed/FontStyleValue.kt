package unnamed

/** A font style: 0 normal, 1 italic. */
class FontStyleValue(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is FontStyleValue && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
