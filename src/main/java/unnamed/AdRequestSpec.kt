package unnamed

/** One ad request: target is what the ad is for. */
class AdRequestSpec(@JvmField val target: Any?)
