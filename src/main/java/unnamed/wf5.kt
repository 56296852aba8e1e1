package unnamed

/** A result observation with a side effect: c is what first gets each value (a bd1). */
class wf5(@JvmField val c: Any)
