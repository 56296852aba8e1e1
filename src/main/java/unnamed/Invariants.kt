package unnamed

/** An internal invariant that does not hold. */
object Invariants {
    @JvmStatic
    fun violated() {
        throw AssertionError()
    }
}
