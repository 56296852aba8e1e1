package unnamed

/** A modifier node that hands its work to a chain of delegate nodes. */
open class DelegatingNode : ModifierNode() {
    @JvmField
    var delegate: ModifierNode? = null
}
