package unnamed

/** An ad that is loaded, with the listener its events go to. */
class LoadedAd(@JvmField val listener: AdEventListener)
