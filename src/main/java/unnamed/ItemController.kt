package unnamed

/**
 * A list's items and how to redraw the list after they change.
 */
interface ItemController {
    val items: MutableList<Any?>?

    fun refresh()
}
