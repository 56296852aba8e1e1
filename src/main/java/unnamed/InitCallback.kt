package unnamed

/**
 * The push SDK's logger.
 */
interface InitCallback
