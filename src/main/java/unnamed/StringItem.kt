package unnamed

/** A plain string annotation over a text range. */
class StringItem(@JvmField val value: String) {
    override fun equals(other: Any?): Boolean = other is StringItem && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
