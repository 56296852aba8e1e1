package unnamed

/**
 * The status codes of a call's closed attempts, in the order they closed.
 */
class AttemptLog {
    @JvmField
    val entries: ArrayList<Any?> = ArrayList()
}
