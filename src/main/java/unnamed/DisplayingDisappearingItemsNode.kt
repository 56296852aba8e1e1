/*
 * Modifier node that draws the animator's visible disappearing items and then the node's own
 * content. On detach it resets the animator and clears its target.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

private data class DisplayingDisappearingItemsNode(
    private var animator: Animator,
) : Modifier.Node(), DrawModifierNode {

    override fun onAttach() {
    }

    override fun onDetach() {
        with(animator) {
            reset()
            target = null
        }
    }

    override fun ContentDrawScope.draw() {
        val items = animator.visibleItems
        if (items.size > 0) {
            for (i in 0 until items.size) DisappearingItems.draw(items[i])
        }
        // Called after the items, so the content is painted over them.
        drawContent()
    }
}
