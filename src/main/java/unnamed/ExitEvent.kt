package unnamed

/** The pointer left a component; enter is the EnterEvent it ends. */
class ExitEvent(@JvmField val enter: EnterEvent)
