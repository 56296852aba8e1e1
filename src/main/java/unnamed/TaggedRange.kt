package unnamed

/**
 * A range from [start] to [end] holding [item], with a [tag] to tell ranges apart.
 */
data class TaggedRange constructor(val tag: String, val start: Int, val end: Int, val item: Any?) {
    init {
        // start == end is allowed as an empty range. Only reversed ranges fail.
        if (start > end) {
            failPrecondition("Reversed range is not supported")
        }
    }

    /**
     * Untagged ranges get an empty tag.
     */
    constructor(start: Int, end: Int, item: Any?) : this("", start, end, item)

    /**
     * Hashes the same fields that equals compares, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + start
        result = 31 * result + end
        return 31 * result + tag.hashCode()
    }

    override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
}
