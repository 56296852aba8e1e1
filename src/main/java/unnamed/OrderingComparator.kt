package unnamed

/** Orders reports; [type] 16 puts [ErrorReport]s newest first. */
class OrderingComparator(@JvmField val type: Byte) : Comparator<ErrorReport> {
    override fun compare(a: ErrorReport, b: ErrorReport): Int = (b.timestamp ?: 0L).compareTo(a.timestamp ?: 0L)
}
