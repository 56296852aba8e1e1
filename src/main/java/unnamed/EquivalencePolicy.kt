package unnamed

/**
 * Tells whether two values count as the same.
 */
interface EquivalencePolicy {
    fun equivalent(a: Any?, b: Any?): Boolean
}
