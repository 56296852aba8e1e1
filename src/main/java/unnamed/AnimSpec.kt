package unnamed

/** How an animation runs: over durationMillis, evenly. */
class AnimSpec(@JvmField val durationMillis: Long)
