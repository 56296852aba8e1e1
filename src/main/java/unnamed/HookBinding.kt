package unnamed

/**
 * A hook together with the handler that a plugin attaches to it.
 */
class HookBinding(@JvmField val hook: PluginHook, @JvmField val handler: Any?)
