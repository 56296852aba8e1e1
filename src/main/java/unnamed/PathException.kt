package unnamed

/** A value read from a document is wrong; the message ends with where ("at path ..."). [kind] tells what was wrong. */
class PathException(message: String, @JvmField val kind: Byte) : RuntimeException(message)
