package unnamed

/** A screen or fragment that hosts a navigation [controller] for the fragments inside it. */
interface NavOwner {
    val controller: NavController
}
