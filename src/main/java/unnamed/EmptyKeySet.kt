package unnamed

/** The set that stands for "all keys" in a preference migration; it holds nothing itself. */
class EmptyKeySet private constructor() : AbstractSet<Any?>() {
    override val size: Int get() = 0

    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()

    companion object {
        @JvmField
        val INSTANCE = EmptyKeySet()
    }
}
