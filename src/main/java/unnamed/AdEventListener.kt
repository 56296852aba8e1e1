package unnamed

/** Gets the events of a loaded ad. */
interface AdEventListener {
    fun onEvent(event: Any?)
}
