package unnamed

/** The transforms of an app-file uri, in order (written "transform=t1+t2"). */
class TransformList(items: List<String>) {
    private val items: List<String> = ArrayList(items)

    fun items(): List<String> = items
}
