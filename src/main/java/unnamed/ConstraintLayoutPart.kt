package unnamed

/**
 * A constraint's layout attributes; a guideline or a barrier (helperType 1) is marked as such.
 */
class ConstraintLayoutPart : ConstraintPart() {
    @JvmField
    var isGuideline: Boolean = false

    @JvmField
    var helperType: Int = -1
}
