package unnamed

/** One destination on a navigation back stack, told apart by [id]. */
class BackStackEntry(@JvmField val id: String) {
    override fun toString(): String = "BackStackEntry($id)"
}
