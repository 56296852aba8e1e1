package unnamed

/** Which styles the platform may fake when a font lacks them (bit 0 weight, bit 1 style). */
class FontSynthesisValue(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is FontSynthesisValue && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
