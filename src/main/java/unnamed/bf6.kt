package unnamed

/** The runner's word filter before the program's key is read: words pass as they are. */
class bf6(@JvmField val kind: Byte)
