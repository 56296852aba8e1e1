package unnamed

/** One recorded event MultiTypeCallback.postOnHandler hands on. */
class EventRecord(@JvmField val name: String, @JvmField val payload: Any?)
