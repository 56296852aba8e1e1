package unnamed

/**
 * One node of a layout node's modifier chain: kinds are the kinds of work it does (a bit each,
 * 256 for position callbacks), aggregateKinds those of it and every node after it; child is the next
 * one; coordinates is where it was last placed.
 */
open class ModifierNode {
    @JvmField
    var kinds = 0

    @JvmField
    var aggregateKinds = 0

    @JvmField
    var child: ModifierNode? = null

    @JvmField
    var coordinates: Any? = null
}
