package unnamed

/** What changed, as listeners in a ListenerMap are registered under it. */
class ChangeKey(@JvmField val name: String)
