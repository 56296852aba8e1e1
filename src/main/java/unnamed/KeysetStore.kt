package unnamed

/** Keeps a keyset while it is edited; [builder] builds its current state. */
class KeysetStore(@JvmField var builder: Any?)
