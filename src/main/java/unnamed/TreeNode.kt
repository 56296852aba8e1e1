package unnamed

/**
 * A node of a layout tree: its depth from the root and whether it is attached to an owner.
 */
interface TreeNode {
    val depth: Int

    fun isAttached(): Boolean
}
