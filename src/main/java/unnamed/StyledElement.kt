package unnamed

/**
 * A styled element: its own style, and the values it gets from around it by key.
 */
class StyledElement(@JvmField val style: Style, @JvmField val locals: Map<Any, Any?>) {
    /**
     * spec is the value the style sets itself, or an unset marker.
     */
    class Style(@JvmField val spec: Any?)
}
