package unnamed

/**
 * A list of longs, starting empty.
 */
class LongCollection {
    @JvmField
    var values: LongArray = LongArrays.EMPTY

    @JvmField
    var size: Int = 0
}
