package unnamed

/** Lets the pending results MultiTypeCallback keeps (its default kind) know the store they are in. */
class ReleaseCallback(@JvmField val store: MultiTypeCallback)
