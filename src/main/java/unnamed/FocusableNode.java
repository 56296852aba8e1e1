/*
 * Fills a FocusState from this node's view. It can focus only when the node is attached and the
 * view has a focusable descendant, and it adds focus info when a child of the view holds focus.
 */
package unnamed;

import android.view.View;

public final class FocusableNode extends ModifierNode implements EventSink {
    @Override
    public final void post(FocusState focusState) {
        View view = FocusUtils.requireView(this);
        focusState.setCanFocus(node.isAttached && FocusUtils.requireView(this).hasFocusable());
        View focusedChild = view.findFocus();
        if (focusedChild != null) {
            focusState.setFocusInfo(Intrinsics.describeFocus(focusedChild, view));
        }
    }
}
