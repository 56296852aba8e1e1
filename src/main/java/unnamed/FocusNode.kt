package unnamed

/** A node that can hold focus; [FocusNodeUtils.getFocusModifier] gives the layout node it sits on. */
interface FocusNode {
    val focusModifier: FocusModifier?

    /** Whether the node is in the focus tree (attached) and so can be ordered. */
    val isAttached: Boolean
}
