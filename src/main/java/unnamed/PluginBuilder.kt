package unnamed

/**
 * What a plugin body fills in: the hooks to install on the client, in order, and what to run on close.
 */
class PluginBuilder<Config>(
    @JvmField val key: PluginKey,
    @JvmField val scope: ClientScope,
    @JvmField val pluginConfig: Config,
) {
    @JvmField
    var onClose: () -> Unit = {}

    @JvmField
    val hooks: ArrayList<HookBinding> = ArrayList()
}
