package unnamed

/**
 * A prepared plugin: its key, its config and the body that sets it up on a PluginBuilder.
 * onClose runs when the client is closed.
 */
class PluginInstance<Config>(
    @JvmField val key: PluginKey,
    @JvmField val config: Config,
    @JvmField val body: (PluginBuilder<Config>) -> Unit,
) {
    @JvmField
    var onClose: () -> Unit = {}
}
