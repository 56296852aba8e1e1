package unnamed

/**
 * Orders tree nodes by depth, then by identity so that distinct nodes of one depth both stay in a set.
 */
class DepthComparator private constructor() : Comparator<TreeNode> {
    override fun compare(a: TreeNode, b: TreeNode): Int {
        val depthDiff = a.depth.compareTo(b.depth)
        if (depthDiff != 0) {
            return depthDiff
        }
        return System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }

    companion object {
        @JvmField
        val INSTANCE: DepthComparator = DepthComparator()
    }
}
