package unnamed

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

public class TaggedSuspendLambda(
    public val owner: DialogBuilder,
    continuation: Continuation<Any?>?,
    public val kind: Byte,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    public var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any kind other than 0 or 1 is rebuilt as kind 2, so the new instance always has one of
        // three kinds.
        when (this.kind.toInt()) {
            0 -> {
                val lambda = TaggedSuspendLambda(
                    this.owner,
                    completion as Continuation<Any?>,
                    0.toByte(),
                )
                lambda.value = value
                return lambda
            }
            1 -> {
                val lambda = TaggedSuspendLambda(
                    this.owner,
                    completion as Continuation<Any?>,
                    1.toByte(),
                )
                lambda.value = value
                return lambda
            }
            else -> {
                val lambda = TaggedSuspendLambda(
                    this.owner,
                    completion as Continuation<Any?>,
                    2.toByte(),
                )
                lambda.value = value
                return lambda
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                val event = p0 as AOCommonEvent
                val lambda = TaggedSuspendLambda(this.owner, p1 as Continuation<Any?>, 0.toByte())
                lambda.value = event
                return lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val lambda = TaggedSuspendLambda(this.owner, p1 as Continuation<Any?>, 1.toByte())
                lambda.value = p0
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val scope = p0 as CollectScope
                val lambda = TaggedSuspendLambda(this.owner, p1 as Continuation<Any?>, 2.toByte())
                lambda.value = scope
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind.toInt()) {
            0 -> {
                // getOrThrow rethrows a failed resume before the event reaches owner.
                result.getOrThrow()
                this.owner.onCommonEvent(this.value as AOCommonEvent)
            }
            1 -> {
                result.getOrThrow()
                this.owner.onEvent(this.value)
            }
            else -> {
                result.getOrThrow()
                // Kind 2 starts two collectors in the given scope. Common events go to a kind-0
                // instance and other events to a kind-1 instance, and each of those builds a
                // per-event instance through invoke.
                val scope = this.value as CollectScope
                val commonEventChannel = this.owner.eventSource().commonEventChannel
                FlowLaunch.launchIn(
                    WebBridgeFlowHelper(
                        commonEventChannel,
                        TaggedSuspendLambda(this.owner, null, 0.toByte()),
                        2.toByte(),
                    ),
                    scope,
                )
                val eventFlow = this.owner.eventSource().eventFlow
                FlowLaunch.launchIn(
                    WebBridgeFlowHelper(
                        eventFlow,
                        TaggedSuspendLambda(this.owner, null, 1.toByte()),
                        2.toByte(),
                    ),
                    scope,
                )
            }
        }
        return Unit
    }
}
