package unnamed

/** What came of fetching a request's signal: the component, the ad when one is ready, and the signal. */
class AdLoadResult(@JvmField val component: AdRequestComponent, @JvmField val ad: LoadedAd?, @JvmField val signal: Any?)
