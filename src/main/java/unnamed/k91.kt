package unnamed

/** Keeps one remote config template (the active one or the defaults); c() gives it, or null when none is set. */
class k91 {
    @Volatile
    @JvmField
    var a: m91? = null

    fun c(): m91? = a
}
