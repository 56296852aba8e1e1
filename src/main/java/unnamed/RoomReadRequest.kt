package unnamed

/**
 * A request to mark chat rooms read.
 */
class RoomReadRequest
