package unnamed

/**
 * An HTTP client plugin: prepare builds an instance from a fresh config that the block may change,
 * and install attaches that instance to a client.
 */
interface ClientPlugin<Config, Instance> {
    fun getKey(): PluginKey

    fun prepare(block: (Config) -> Unit): Instance

    fun install(plugin: Instance, scope: ClientScope)
}
