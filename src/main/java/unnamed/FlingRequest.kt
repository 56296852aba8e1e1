package unnamed

/** A fling: velocity packs x and y (float bits, x high); reversed flips its direction. */
class FlingRequest(@JvmField val velocity: Long, @JvmField val reversed: Boolean)
