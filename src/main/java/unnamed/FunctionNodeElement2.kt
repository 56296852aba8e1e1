package unnamed

/**
 * Element that creates and updates a [DrawCallbackNode] holding [onDraw].
 * Two elements are equal only when they hold the same function instance.
 */
internal class FunctionNodeElement2(onDraw: DrawScope2.() -> Unit) :
    AbstractDelegate() {

    val onDraw: Function1<DrawScope2, Unit>

    init {
        this.onDraw = onDraw
    }

    override fun create(): ElementNode {
        val node = DrawCallbackNode()
        node.onDraw = onDraw
        return node
    }

    /**
     * node must be a DrawCallbackNode. bind replaces onDraw on the existing node.
     */
    override fun bind(node: ElementNode) {
        (node as DrawCallbackNode).onDraw = onDraw
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FunctionNodeElement2) return false

        val otherModifier = other

        // Equality uses function identity. A new lambda with the same body counts as different,
        // and hashCode uses the same field.
        return onDraw === otherModifier.onDraw
    }

    override fun hashCode(): Int {
        return onDraw.hashCode()
    }
}
