package unnamed

/** The ads SDK's stored configuration. */
interface AdConfigStore
