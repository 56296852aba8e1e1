package unnamed

/**
 * Measures the child and lays it out at its size; during a lookahead pass the size is zero when
 * [predicate] rejects the current value of [transition].
 */
fun measureTextCenter(
    predicate: (Any?) -> Boolean,
    transition: TransitionHolder,
): MeasurePassScope.(MeasurableChild, SizeConstraints) -> MeasureOutcome = { measurable, constraints ->
    val placeable = measurable.measure(constraints.value)
    // width in the high 32 bits, height in the low 32 bits
    val size: Long
    if (isLookaheadPass()) {
        val value = (transition.state as MutableValue).value
        // In lookahead, a rejected value reports size 0x0, so the child takes no space. The main
        // pass always uses the measured size.
        if (!predicate(value)) {
            size = 0L
        } else {
            // For example, width 100 and height 40 pack to 0x0000006400000028.
            size = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
        }
    } else {
        size = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
    }
    val width = (size shr 32).toInt()
    val height = (size and 0xffffffffL).toInt()
    layout(width, height, emptyMap()) { it.place(placeable, 0, 0) }
}
