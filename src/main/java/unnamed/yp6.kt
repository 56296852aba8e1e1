package unnamed

/** The serialization format a response converter reads bodies with (b, a kotlinx StringFormat). */
class yp6(@JvmField val b: Any)
