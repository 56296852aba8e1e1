package unnamed

/**
 * One API request; its listener hears the outcome.
 */
interface ApiCall
