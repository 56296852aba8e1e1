package unnamed

/** A keyset as built: its keys and which one is primary, held as the built message. */
class KeysetData(@JvmField val keyset: Any)
