package unnamed

/**
 * A point of the client's pipeline where a plugin's handler is installed.
 */
interface PluginHook {
    fun install(scope: ClientScope, handler: Any?)
}
