package unnamed

/** A component observing interactionSource: onInteraction gets each interaction sent to it. */
interface InteractionNode {
    val interactionSource: InteractionHub

    fun onInteraction(interaction: Any?)
}
