package unnamed

/** What an ad is loaded for. */
interface AdTarget
