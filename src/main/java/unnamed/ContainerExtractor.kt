package unnamed

/**
 * Reads the samples of one media container format.
 */
interface ContainerExtractor
