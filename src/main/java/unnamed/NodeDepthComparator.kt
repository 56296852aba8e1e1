package unnamed

/** Orders layout nodes by depth, deepest last (FocusModifier.depth); nulls first. */
class NodeDepthComparator private constructor() : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = (a as FocusModifier?)?.depth ?: -1
        val second = (b as FocusModifier?)?.depth ?: -1
        return first.compareTo(second)
    }

    companion object {
        @JvmField
        val INSTANCE = NodeDepthComparator()
    }
}
