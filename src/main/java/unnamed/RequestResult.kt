package unnamed

/** What finishing a request gave: the key it was made under and whether it was committed. */
class RequestResult(@JvmField val key: Any?, @JvmField val committed: Boolean)
