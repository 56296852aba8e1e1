package unnamed

/** Keys of stored settings: whether help chat (Zendesk) is on, and the mark left by an update. */
object Settings {
    @JvmField
    val zendeskEnable: Any = "zendesk_enable"

    @JvmField
    val updateMarker: Any = "update_marker"
}
