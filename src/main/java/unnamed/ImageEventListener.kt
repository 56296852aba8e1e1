package unnamed

/**
 * Hears the steps of image requests.
 */
interface ImageEventListener
