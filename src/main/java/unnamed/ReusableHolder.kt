package unnamed

/**
 * A pooled pair of references, cleared before it goes back to the pool.
 */
class ReusableHolder {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}
