package unnamed

/** How far text is raised, as a share of its ascent. */
class BaselineShiftValue(@JvmField val multiplier: Float) {
    override fun equals(other: Any?): Boolean = other is BaselineShiftValue && other.multiplier == multiplier

    override fun hashCode(): Int = multiplier.hashCode()
}
