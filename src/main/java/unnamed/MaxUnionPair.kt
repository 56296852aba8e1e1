/*
 * Merges two xl8 implementations into one, forwarding all four measurement methods to both, and
 * compares instances by the ordered pair.
 */
package unnamed

/**
 * Combines two [xl8] values; every measurement is the larger of the two results.
 */
class MaxUnionPair(
    @JvmField val first: xl8,
    @JvmField val second: xl8,
) : xl8 {
    override fun a(density: tw1, constraints: f54): Int =
        maxOf(
            first.a(density, constraints),
            second.a(density, constraints)
        )

    override fun b(measurable: hp4) =
        maxOf(first.b(measurable), second.b(measurable))

    override fun c(density: tw1, constraints: f54): Int =
        maxOf(
            first.c(density, constraints),
            second.c(density, constraints)
        )

    override fun d(measurable: hp4) =
        maxOf(first.d(measurable), second.d(measurable))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxUnionPair) return false
        // Order matters: (a, b) does not equal (b, a) unless a equals b.
        return other.first == this.first && other.second == this.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // With hashes 2 and 3 the result is 95, and swapping them gives 65.
        result = 31 * second.hashCode() + result
        return result
    }

    override fun toString(): String {
        // U+222A is the unicode symbol for union
        return "($first \u222A $second)"
    }
}
