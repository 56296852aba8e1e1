package unnamed

import java.util.concurrent.Executor

/**
 * One RPC call on the client side: the method, the options it was started with, its stream, and
 * the executor its listener callbacks run on.
 */
class ClientCallState(
    @JvmField val methodDescriptor: MethodInfo,
    @JvmField val callOptions: CallOptionsInfo,
    @JvmField val callExecutor: Executor,
    @JvmField val stream: ClientStreamInfo,
) {
    class MethodInfo(@JvmField val methodType: CallType)

    class CallOptionsInfo(@JvmField val deadline: CallDeadline?)

    /**
     * The transport stream; appendTimeoutInsight adds what it knows about a timeout to the text.
     */
    open class ClientStreamInfo {
        open fun appendTimeoutInsight(insight: InsightText) {}
    }
}
