package unnamed

/** How an image request's result is shown in its target: at once, or cross-faded over millis. */
data class TransitionOption(val crossfadeMillis: Int)
