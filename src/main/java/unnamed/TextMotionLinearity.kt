package unnamed

/** How text is laid out for motion: 1 linear, 2 font hinting. */
class TextMotionLinearity(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is TextMotionLinearity && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
