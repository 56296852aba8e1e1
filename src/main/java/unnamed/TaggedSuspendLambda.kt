/*
 * Runs small coroutine bodies as a two-argument SuspendLambda, choosing the body by payload type
 * first and then by tag. Both create and invoke build a fresh instance instead of reusing this
 * one; on the owner path they copy the owner and kind and store the first argument in value.
 * invoke then calls invokeSuspend directly with a successful Unit result. For a DialogBuilder
 * owner, kind 2 is the entry point: given a CollectScope, it launches two collectors in it, one
 * over commonEventChannel with a kind-0 template whose body calls onCommonEvent, and one over
 * eventFlow with a kind-1 template whose body calls onEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.presenter.show.AOShowViewModel
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.base.ui.show.ShowActivity
import co.vellezo.offerwall.base.ui.web.ListWebActivity
import co.vellezo.offerwall.common.log.AOLogger

import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * One suspend lambda shared by several call sites. Built with a DialogBuilder as owner, kinds 0 to
 * 2 collect the offerwall's events for it. Built with any other payload, tag selects the body run
 * on it: 0 ShowActivity, 1 DetailActivity2, 4 the first e-mail verification page, 20
 * ListPagerActivity, 21 ListWebActivity; the other tags copy library internals and stand in
 * TaggedSuspendLambdaLibraryCopies.kt, out of the build.
 */
public class TaggedSuspendLambda(
    @JvmField val payload: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val tag: Byte
) : SuspendLambda(2, completion as kotlin.coroutines.Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Valid only when payload is a DialogBuilder; each use sits after a payload check, and any
     * other payload would throw at this cast.
     */
    public val owner: DialogBuilder
        get() = payload as DialogBuilder
    public val kind: Byte
        get() = tag
    /**
     * Set by create or invoke before the body runs. invokeSuspend reads it as an AOCommonEvent,
     * any value, or a CollectScope, depending on kind. Screen tags never set it.
     */
    public var value: Any? = null

    /**
     * Passes the owner on as payload, so instances built this way always take the DialogBuilder
     * path.
     */
    public constructor(owner: DialogBuilder, continuation: Continuation<Any?>?, kind: Byte) : this(owner as Any?, continuation, kind)

    /** The screens' tags: a fresh instance with the same tag and payload, so runs never share state. */
    private fun createForScreen(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = when (tag.toInt()) {
        // Tag and payload type must agree; e.g. tag 0 with a payload that is not a ShowActivity
        // throws ClassCastException here.
        0 -> TaggedSuspendLambda(payload as ShowActivity, completion, 0)
        1 -> TaggedSuspendLambda(payload as DetailActivity2, completion, 1)
        4 -> TaggedSuspendLambda(payload as EmailVerificationFirstFragment, completion, 4)
        20 -> TaggedSuspendLambda(payload as ListPagerActivity, completion, 20)
        21 -> TaggedSuspendLambda(payload as ListWebActivity, completion, 21)
        else -> throw IllegalArgumentException("TaggedSuspendLambda tag $tag is a library copy kept in TaggedSuspendLambdaLibraryCopies.kt, out of the build")
    }

    /** Tags 0, 1, 20 and 21 skip create and build the instance directly. */
    private fun invokeForScreen(p1: Any?, p2: Any?): Any? = when (tag.toInt()) {
        0 -> TaggedSuspendLambda(payload as ShowActivity, p2 as kotlin.coroutines.Continuation<*>, 0).invokeSuspend(Result.success(Unit))
        1 -> TaggedSuspendLambda(payload as DetailActivity2, p2 as kotlin.coroutines.Continuation<*>, 1).invokeSuspend(Result.success(Unit))
        // Only tag 4 goes through create; its first argument must pass the CollectScope cast,
        // though createForScreen never reads it.
        4 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
        20 -> TaggedSuspendLambda(payload as ListPagerActivity, p2 as kotlin.coroutines.Continuation<*>, 20).invokeSuspend(Result.success(Unit))
        21 -> TaggedSuspendLambda(payload as ListWebActivity, p2 as kotlin.coroutines.Continuation<*>, 21).invokeSuspend(Result.success(Unit))
        else -> throw IllegalArgumentException("TaggedSuspendLambda tag $tag is a library copy kept in TaggedSuspendLambdaLibraryCopies.kt, out of the build")
    }

    /** No body suspends, so each branch runs to the end on the calling thread. */
    private fun invokeSuspendForScreen(): Any? {
        when (tag.toInt()) {
            // Tags 0, 1 and 20 each make one view-model call and return Unit; an exception from
            // that call reaches the caller.
            0 -> ((payload as ShowActivity).d.value as AOShowViewModel).showRouteFromSavedState()
            1 -> ((payload as DetailActivity2).detailViewModel() as AOBaseDetailViewModel).loadDetailAd()
            4 -> try {
                // Only tag 4 catches: an Exception is printed and the body still returns Unit,
                // while an Error still propagates.
                EmailVerifier.of(payload as EmailVerificationFirstFragment).run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            20 -> ((payload as ListPagerActivity).d.value as AOListPagerViewModel).getTabs()
            21 -> {
                AOLogger.e("Postback completed")
                val bridge: WebEventBridge = payload as ListWebActivity
                val map = LinkedHashMap<String, JsonElement>()
                // Sends {"type":"all"} as a data onDataRefresh event through ListWebActivity
                // viewed as a WebEventBridge.
                map.put("type", JsonFactory.primitive("all"))
                bridge.sendEvent("data", "onDataRefresh", JsonObject(map))
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Payload type is checked before kind, so a DialogBuilder with tag 0 takes the owner path
        // below and never the ShowActivity one.
        if (payload !is DialogBuilder) return createForScreen(completion)
        // Any kind other than 0 and 1 builds kind 2, so e.g. kind 5 on an owner becomes the
        // collector setup.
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
        if (payload !is DialogBuilder) return invokeForScreen(p0, p1)
        when (this.kind.toInt()) {
            0 -> {
                // Kind 0 casts the event before building the instance, so a value that is not an
                // AOCommonEvent fails here and no body runs.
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
        if (payload !is DialogBuilder) return invokeSuspendForScreen()
        when (this.kind.toInt()) {
            0 -> {
                // getOrThrow rethrows a failure passed in, so no owner callback runs on a failed
                // resume.
                result.getOrThrow()
                this.owner.onCommonEvent(this.value as AOCommonEvent)
            }
            1 -> {
                result.getOrThrow()
                this.owner.onEvent(this.value)
            }
            else -> {
                result.getOrThrow()
                val scope = this.value as CollectScope
                // Both collectors are launched in the same scope, and each gets its own template
                // instance built with a null completion.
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
