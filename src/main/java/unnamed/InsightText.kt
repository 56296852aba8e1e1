package unnamed

/**
 * Collects the details that explain why a call timed out, written out as one bracketed list.
 */
class InsightText(@JvmField val type: Byte) {
    private val items = ArrayList<String>()

    fun append(item: Any?): InsightText {
        items.add(item.toString())
        return this
    }

    override fun toString(): String = items.toString()
}
