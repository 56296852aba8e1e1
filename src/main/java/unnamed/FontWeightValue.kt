package unnamed

/** A font weight, 1 to 1000 (400 normal, 700 bold). */
class FontWeightValue(@JvmField val weight: Int) {
    override fun equals(other: Any?): Boolean = other is FontWeightValue && other.weight == weight

    override fun hashCode(): Int = weight.hashCode()
}
