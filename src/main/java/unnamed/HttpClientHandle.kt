package unnamed

/** An HTTP client: attributes holds, under PluginKeys.INSTALLED, the plugins installed on it. */
class HttpClientHandle {
    @JvmField
    val attributes = AttributeMap()
}
