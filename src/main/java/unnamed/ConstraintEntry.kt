package unnamed

/**
 * The constraint set's entry for one view: its id, its groups of attributes and its custom
 * attributes by name.
 */
class ConstraintEntry(@JvmField val viewId: Int) {
    @JvmField
    val layout: ConstraintLayoutPart = ConstraintLayoutPart()

    @JvmField
    val motion: ConstraintPart = ConstraintPart()

    @JvmField
    val propertySet: ConstraintPart = ConstraintPart()

    @JvmField
    val transform: ConstraintPart = ConstraintPart()

    @JvmField
    val customAttributes: HashMap<String, Any?> = HashMap()
}
