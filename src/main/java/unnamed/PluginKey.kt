package unnamed

/**
 * Names an installed plugin; the type tells which instance class is stored under it.
 */
data class PluginKey(val name: String, val type: TypeDescriptor)
