/*
 * Compares an element by the identity of its one-argument block. create builds a FunctionNode
 * holding that block. bind swaps the block into an existing node and, when the node is attached,
 * passes the block to the coordinator found from it.
 */
package unnamed

internal class FunctionNodeElement : AbstractDelegate {

    val block: Function1<*, Unit>

    constructor(block: Function1<*, Unit>) : super() {
        this.block = block
    }

    override fun create(): BaseFocusNode {
        val fn = FunctionNode(block)
        return fn
    }

    override fun bind(node: BaseFocusNode) {
        val na = node as FunctionNode
        val function = block
        na.block = function
        if (na.state.isAttached) {
            val coordinator = FocusNodeUtils.findNode(na, 2).coordinator
            coordinator?.setCallback(function, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val that = other as? FunctionNodeElement
        // Equality uses reference identity, so a new block instance counts as a different element
        // even when it does the same thing.
        return that != null && block === that.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }


}
