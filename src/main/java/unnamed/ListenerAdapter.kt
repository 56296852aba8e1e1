package unnamed

/**
 * Connects a change listener to the observer that owns it.
 */
class ListenerAdapter(@JvmField val owner: Any?, @JvmField val listener: ChangeListener, @JvmField val type: Byte)
