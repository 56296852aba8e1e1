package unnamed

/** The ad unit an ad request is tagged with. */
data class AdUnitTag(@JvmField val adUnit: String)
