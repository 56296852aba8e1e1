package unnamed

/** Whether words may be hyphenated at line ends. */
class HyphensValue(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is HyphensValue && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
