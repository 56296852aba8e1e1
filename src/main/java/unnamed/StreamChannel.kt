package unnamed

/**
 * The client side of one RPC stream: started with a listener, it sends, limits and closes the
 * messages of one call.
 */
interface StreamChannel {
    fun applyStatus(status: StreamStatus)

    fun setInboundLimit(limit: Int)

    fun setOutboundLimit(limit: Int)

    fun applyDeadline(deadline: CallDeadline)

    fun applyCompressor(compressor: MessageCompressor)

    fun applyDecompressors(decompressors: DecompressorSet)

    fun appendInsight(insight: InsightText)

    fun markDirectExecution()

    fun attachDispatcher(dispatcher: ResultDispatcher)

    fun start(listener: StreamListener)

    fun request()

    fun flush()

    fun halfClose()

    fun isReady(): Boolean
}
