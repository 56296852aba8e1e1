package unnamed

/**
 * Follows one piece of process-wide state.
 */
open class StateTracker
