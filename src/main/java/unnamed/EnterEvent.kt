package unnamed

/** The pointer came over a component. */
class EnterEvent
