package unnamed

/** How lines are broken (strategy, strictness and word break, packed). */
class LineBreakValue(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is LineBreakValue && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
