package unnamed

/** Helpers of walks through modifier nodes. */
object NodeTraversal {
    /** The coordinates node was placed at; a node not placed throws. */
    @JvmStatic
    fun requireCoordinates(node: Any, kind: Int): Any =
        (node as ModifierNode).coordinates ?: throw IllegalStateException("Node is not placed")

    /** Removes and gives the last item of stack, or null when there is none. */
    @JvmStatic
    fun popOrNull(stack: ObjectVector?): Any? {
        if (stack == null || stack.size == 0) return null
        val item = stack.content[stack.size - 1]
        stack.content[--stack.size] = null
        return item
    }
}
