package unnamed

/** Keys of a client's attributes: INSTALLED holds the AttributeMap of its plugins by their keys. */
object PluginKeys {
    @JvmField
    val INSTALLED: Any = "ApplicationPluginRegistry"
}
