package unnamed

/** Builds an ad request's component (an AdRequestComponent), tagged with the ad unit; kind tells the builder's sort. */
abstract class AdComponentBuilder(@JvmField val kind: Int) {
    @JvmField
    var tag: AdUnitTag? = null

    abstract fun build(): Any
}
