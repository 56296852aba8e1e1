package unnamed

/** A when without a matching branch. */
object Branches {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
