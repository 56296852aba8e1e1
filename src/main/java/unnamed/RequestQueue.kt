package unnamed

/** The ads SDK's queue of network requests. */
interface RequestQueue
