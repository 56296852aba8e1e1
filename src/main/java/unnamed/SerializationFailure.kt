package unnamed

/** A bid response that could not be read: detail says why. */
class SerializationFailure(@JvmField val detail: String) : Exception(detail)
