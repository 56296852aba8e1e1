package unnamed

/** Lookups on focus nodes. */
object FocusNodeUtils {
    /** The layout node [node] sits on, or null when it has none. */
    @JvmStatic
    fun getFocusModifier(node: FocusNode): FocusModifier? = node.focusModifier
}
