package unnamed

/** Sizes for presizing string builders. */
object Capacities {
    /** size, plus extra characters, plus the length of part. */
    @JvmStatic
    fun add(size: Int, extra: Int, part: String): Int = size + extra + part.length
}
