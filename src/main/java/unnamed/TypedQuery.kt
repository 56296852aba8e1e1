package unnamed

/** A query for objects of one type. */
class TypedQuery(@JvmField val type: Any?)
