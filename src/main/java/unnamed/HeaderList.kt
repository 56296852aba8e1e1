package unnamed

/**
 * HTTP headers being built: names and values alternate in one list.
 */
class HeaderList {
    @JvmField
    val namesAndValues: ArrayList<Any?> = ArrayList(20)
}
