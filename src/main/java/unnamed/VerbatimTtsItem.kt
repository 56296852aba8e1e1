package unnamed

/** Text that text-to-speech reads letter by letter. */
class VerbatimTtsItem(@JvmField val verbatim: String) {
    override fun equals(other: Any?): Boolean = other is VerbatimTtsItem && other.verbatim == verbatim

    override fun hashCode(): Int = verbatim.hashCode()
}
