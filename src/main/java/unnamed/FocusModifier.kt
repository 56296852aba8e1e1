package unnamed

/**
 * A node of the layout tree as the positioned-callback dispatch (MultiTypeCallback) sees it: its
 * modifier chain, its children, its place in the tree and its layout state.
 */
open class FocusModifier(@JvmField val depth: Int) {
    /** The node's layout work: state is what it is doing now. */
    class LayoutDelegate {
        @JvmField
        var state = LayoutNodeState.Idle

        @JvmField
        var measurePending = false

        @JvmField
        var layoutPending = false
    }

    /** The node's modifier chain, from head. */
    class NodeChain {
        @JvmField
        var head: ModifierNode? = null
    }

    @JvmField
    val layoutDelegate = LayoutDelegate()

    @JvmField
    val nodes = NodeChain()

    /** How many position callbacks this node and its subtree have. */
    @JvmField
    var positionCallbackCount = 0

    @JvmField
    var isDeactivated = false

    @JvmField
    var placed = false

    @JvmField
    var needsPositionDispatch = false

    private val childNodes = ObjectVector(arrayOfNulls<FocusModifier>(16))

    fun isMeasurePending(): Boolean = layoutDelegate.measurePending

    fun isLayoutPending(): Boolean = layoutDelegate.layoutPending

    fun isPlaced(): Boolean = placed

    fun children(): ObjectVector = childNodes
}
