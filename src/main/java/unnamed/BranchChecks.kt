package unnamed

/** A when that no branch matched. */
object BranchChecks {
    @JvmStatic
    fun unmatched() {
        throw NoWhenBranchMatchedException()
    }
}
