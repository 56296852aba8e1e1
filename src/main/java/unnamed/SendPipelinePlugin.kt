package unnamed

/** The client plugin that runs interceptors (SendInterceptor) around each request sent. */
class SendPipelinePlugin {
    @JvmField
    val interceptors: MutableList<Any?> = ArrayList()

    companion object {
        /** The plugin's key among a client's installed plugins. */
        @JvmField
        val KEY: Any = "HttpSend"

        @JvmField
        val PLUGIN: Any = "HttpSend"
    }
}
