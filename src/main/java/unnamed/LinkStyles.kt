package unnamed

/** How a link looks: normally, focused, hovered and pressed (SpanStyleData, null where unset). */
class LinkStyles(
    @JvmField val style: SpanStyleData?,
    @JvmField val focusedStyle: SpanStyleData?,
    @JvmField val hoveredStyle: SpanStyleData?,
    @JvmField val pressedStyle: SpanStyleData?,
)
