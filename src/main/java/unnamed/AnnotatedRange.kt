package unnamed

/** An annotation (a style, link or string) over the text from start to end, under tag. */
class AnnotatedRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String) {
    constructor(start: Int, end: Int, item: Any?) : this(item, start, end, "")

    constructor(tag: String, start: Int, end: Int, item: Any?) : this(item, start, end, tag)

    override fun equals(other: Any?): Boolean =
        other is AnnotatedRange && other.item == item && other.start == start && other.end == end && other.tag == tag

    override fun hashCode(): Int = ((item.hashCode() * 31 + start) * 31 + end) * 31 + tag.hashCode()
}
