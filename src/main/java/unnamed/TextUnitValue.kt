package unnamed

/** A text size or spacing, packed as Compose packs it (unit and value). */
class TextUnitValue(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is TextUnitValue && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
