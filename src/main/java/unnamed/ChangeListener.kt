package unnamed

/**
 * Told when a watched value changes.
 */
interface ChangeListener
