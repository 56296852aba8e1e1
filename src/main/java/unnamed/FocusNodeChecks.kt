package unnamed

/** Checks on focus nodes. */
object FocusNodeChecks {
    /** Whether [node] takes part in focus ordering: it is attached to the focus tree. */
    @JvmStatic
    fun isRoot(node: FocusNode): Boolean = node.isAttached
}
