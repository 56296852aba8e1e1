/*
 * A focus-tree node that handles bring-into-view requests and records through onPlaced that it has
 * been placed. measurePackedSize returns the provider's bounds shifted by the top-left of the
 * target's bounds, computed from this node's coordinates. It returns null until this node is both
 * attached and placed, and also when the target's node is detached or the provider yields null.
 * bringIntoView wraps the request in lambdas and hands it to ScopeLauncher.runScoped.
 */
package unnamed

class MeasuredNode : BaseFocusNode(), BringIntoViewHandler, PlacementListener {
    var delegate: NodeDelegate? = null
    /**
     * Becomes true on the first onPlaced; measurePackedSize returns null until then.
     */
    var attached: Boolean = false

    companion object {
        @JvmStatic
        fun measurePackedSize(
            node: MeasuredNode,
            scope: NodeCoordinates,
            measure: BoundsProvider
        ): Bounds? {
            if (!node.isAttached || !node.attached) return null
            val focusState = FocusNodeUtils.requireCoordinates(node)
            val target = if (scope.node().isAttached) scope else null
            if (target != null) {
                val result = measure.invoke() as Bounds?
                if (result != null) {
                    val packed = focusState.boundsOf(target, false)
                    val size = packed.left
                    val pos = packed.top
                    // left's bits fill the upper 32 bits and top's bits, masked to 32, fill the
                    // lower half, so top cannot overwrite left. For example, left bits 0 and top
                    // bits 0x3F800000 give an offset of 0x3F800000.
                    val w = size.toRawBits().toLong()
                    val h = pos.toRawBits().toLong()
                    // both coordinates packed into one long offset
                    return result.offsetBy((w shl 32) or (h and 0xFFFFFFFFL))
                }
            }
            return null
        }
    }

    override fun onPlaced(event: PlacedLayout) {
        this.attached = true
    }

    override suspend fun bringIntoView(coordinates: NodeCoordinates, boundsProvider: BoundsProvider) {
        val result = BoundsLambda(this, coordinates, boundsProvider, 1.toByte())
        ScopeLauncher.runScoped(BringIntoViewBlock(this, coordinates, boundsProvider, result, null, 0.toByte()))
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }
}
