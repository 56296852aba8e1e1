package unnamed

/** A switch: [key] names it to the [controller] that turns it on and off. */
class ToggleOwner(@JvmField val controller: Controller, @JvmField val key: String) {
    fun interface Controller {
        fun setEnabled(key: String, enabled: Boolean)
    }
}
