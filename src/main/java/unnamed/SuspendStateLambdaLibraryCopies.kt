/*
 * Runs one of several suspend bodies as a single resumable state machine, chosen by kind. create
 * copies the stored arguments into a fresh instance bound to a new completion, invoke creates that
 * instance and starts it at once, and invokeSuspend does the work. Each branch uses the same two
 * phases: on first entry it checks the incoming result, saves what the resumption will need in the
 * argument fields, sets started and calls a suspending function with this as continuation. If that
 * call returns COROUTINE_SUSPENDED, the branch returns it, and the later resume re-enters with
 * started true to finish. The four argument fields therefore double as saved state, and a branch
 * may overwrite them before it suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.ScrollCaptureSession
import android.view.View
import com.google.android.gms.internal.oss_licenses.zzv
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.util.function.Consumer

/**
 * SuspendStateLambda's kinds that copy library internals (Compose's animation and scroll capture,
 * kotlinx.coroutines flow collection and sharing, a main-thread task, Room's transaction, the Moloco
 * SDK's click, init and renderer bodies, the OSS licences screen's text loading) and that nothing in
 * the app builds. Moved unchanged out of SuspendStateLambda.kt, whose kept kind throws
 * IllegalArgumentException for these; the file stays out of the build (build/excluded.txt), like
 * AppUtilLibraryCopies.kt.
 */
class SuspendStateLambdaLibraryCopies private constructor(
    @JvmField val kind: Byte,
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * False until a branch is about to suspend, and invokeSuspend reads it to tell a first entry
     * from a resumption. It must be set before the suspending call, because that call may resume
     * this continuation before it returns.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Kind 12, the else branch: the license goes in firstArg, the loader in secondArg and the
     * target state in fourthArg. thirdArg stays null until the branch saves the target there
     * before suspending.
     */
    constructor(license: zzv?, loader: LicenseTextLoader, target: MutableValueState, completion: Continuation<Any?>?) :
        this(12, license, loader, null, target, completion)


    /**
     * Kind 2: firstArg is left empty for create to fill with the collector given to invoke, and
     * secondArg later holds the adapter.
     */
    constructor(source: ValueStream, action: Function3<Any?, Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(2, null, null, source, action, completion)


    /**
     * Used for kinds whose create copies every field and ignores the value passed to create, with
     * the kind given last.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(kind, first, second, third, fourth, completion)

    /**
     * Used for kinds 3, 5, 6 and 9, whose firstArg is filled in afterwards from the value passed
     * to create.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(kind, null, second, third, fourth, completion)

    /**
     * Each start gets a new instance, so a run never changes this receiver's fields. Kinds 2, 3,
     * 5, 6 and 9 take their first argument from value, and the listed others reuse the stored
     * firstArg. The else case always rebuilds a kind 12 instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion becomes the new instance's parent continuation, which receives the final
        // result.
        val owner = completion as Continuation<Any?>
        val result: SuspendStateLambdaLibraryCopies = when (kind.toInt()) {
            0 -> SuspendStateLambdaLibraryCopies(firstArg, secondArg, thirdArg, fourthArg, owner, 0)
            1 -> SuspendStateLambdaLibraryCopies(firstArg, secondArg, thirdArg, fourthArg, owner, 1)
            2 -> {
                val lambda = SuspendStateLambdaLibraryCopies(thirdArg as ValueStream, fourthArg as Function3<Any?, Any?, Any?, Any?>, owner)
                lambda.firstArg = value
                lambda
            }
            3 -> {
                val lambda = SuspendStateLambdaLibraryCopies(secondArg, thirdArg, fourthArg, owner, 3)
                lambda.firstArg = value
                lambda
            }
            5 -> {
                val lambda = SuspendStateLambdaLibraryCopies(secondArg, thirdArg, fourthArg, owner, 5)
                lambda.firstArg = value
                lambda
            }
            6 -> {
                val lambda = SuspendStateLambdaLibraryCopies(secondArg, thirdArg, fourthArg, owner, 6)
                lambda.firstArg = value
                lambda
            }
            7 -> SuspendStateLambdaLibraryCopies(firstArg, secondArg, thirdArg, fourthArg, owner, 7)
            8 -> SuspendStateLambdaLibraryCopies(firstArg, secondArg, thirdArg, fourthArg, owner, 8)
            9 -> {
                val lambda = SuspendStateLambdaLibraryCopies(secondArg, thirdArg, fourthArg, owner, 9)
                lambda.firstArg = value
                lambda
            }
            10 -> SuspendStateLambdaLibraryCopies(firstArg, secondArg, thirdArg, fourthArg, owner, 10)
            11 -> SuspendStateLambdaLibraryCopies(firstArg, secondArg, thirdArg, fourthArg, owner, 11)
            else -> SuspendStateLambdaLibraryCopies(firstArg as zzv?, secondArg as LicenseTextLoader, fourthArg as MutableValueState, owner)
        }
        return result as Continuation<Unit>
    }

    /**
     * p1 becomes the value for create and p2 must be the caller's continuation. The new instance
     * runs at once with a success Unit result, so the return is either Unit or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendStateLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch rethrows a failed result before doing anything else, and every path that does
     * not suspend returns Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                val holder = secondArg as AnimatedValue
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Nothing is animated when the requested value already equals the target
                    // state's value, and the listener is not called in that case either.
                    if (firstArg == (holder.targetState as ReadableState).value) {
                        return Unit
                    }
                    val animated = secondArg as AnimatedValue
                    val target = firstArg
                    val specState = thirdArg as MutableValueState
                    val spec = specState.value as TransitionSpec?
                    started = true
                    if (AnimatedValue.animateToDefault(animated, target, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This is reached both after an immediate finish and after resumption. The
                // listener is read from its state only now, so a change made during the animation
                // is picked up.
                val listenerState = fourthArg as MutableValueState
                val listener = listenerState.value as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(holder.currentValue())
                }
                return Unit
            }
            1 -> {
                val bounds: Any?
                if (started) {
                    result.throwOnFailure()
                    // On resumption the handler's bounds arrive as the result value instead of as
                    // a return value.
                    bounds = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val handler = firstArg as ScrollCaptureHandler
                    val session = secondArg as ScrollCaptureSession
                    val rect = thirdArg as Rect
                    // The Android Rect is copied into IntBounds edge by edge (left, top, right,
                    // bottom) before the handler is asked for an image. The returned bounds are
                    // converted back and given to the consumer in fourthArg.
                    val requested = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    started = true
                    bounds = handler.requestImage(session, requested, this)
                    if (bounds === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (fourthArg as Consumer<Any?>).accept(RectConversions.toAndroidRect(bounds as IntBounds))
                return Unit
            }
            2 -> {
                // firstArg holds the collector only on first entry. It is cleared before
                // collecting, and secondArg keeps the adapter for the ownership check on the
                // resumed path.
                val collector = firstArg as StreamCollector?
                if (started) {
                    val adapter = secondArg as StreamCollectorAdapter
                    try {
                        result.throwOnFailure()
                    } catch (abort: AbortCollectionException) {
                        // Only an abort raised by this collector ends the collection quietly
                        if (abort.owner !== adapter) {
                            throw abort
                        }
                        // An owned abort means the action stopped the collection early. The
                        // context is still checked for cancellation before the branch returns
                        // Unit.
                        CancellationChecks.ensureActive(context)
                    }
                } else {
                    result.throwOnFailure()
                    val source = thirdArg as ValueStream
                    val action = fourthArg as Function3<Any?, Any?, Any?, Any?>
                    val adapter = StreamCollectorAdapter(action, collector, 1.toByte())
                    try {
                        firstArg = null
                        secondArg = adapter
                        started = true
                        if (source.collect(adapter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (abort: AbortCollectionException) {
                        // Only an abort raised by this collector ends the collection quietly
                        if (abort.owner !== adapter) {
                            throw abort
                        }
                        CancellationChecks.ensureActive(context)
                    }
                }
                return Unit
            }
            3 -> {
                val target = thirdArg as ReplayStream
                // firstArg is the sharing command passed to create, and a null command fails at
                // the non-null assertion.
                val command = firstArg as SharingMode?
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    when (command!!) {
                        SharingMode.START -> {
                            val source = secondArg as ValueStream
                            // The command is cleared before suspending, because the resumed path
                            // only checks the result.
                            firstArg = null
                            started = true
                            if (source.collect(target, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // STOP needs no work here, and the branch simply returns Unit.
                        SharingMode.STOP -> {
                        }
                        SharingMode.STOP_AND_RESET_REPLAY_CACHE -> {
                            // fourthArg is the initial value. The empty marker means there is
                            // none, so the replay cache is cleared; otherwise that value is
                            // emitted again.
                            if (fourthArg === Sentinels.EMPTY_MARKER) {
                                target.clearReplayCache()
                            } else {
                                target.emitValue(fourthArg)
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstArg as TaskScope
                    // The immediate main dispatcher starts the task without a dispatch when the
                    // caller is already on the main thread.
                    val mainContext = Dispatchers.Main.immediate
                    // The scope passed to create becomes the task's scope, and the other three
                    // arguments become its source, target and block.
                    val task = MainThreadTask(secondArg as ScopedSource, thirdArg as ScopedTarget, scope, fourthArg as Function2<Any?, Any?, Any?>, null)
                    started = true
                    if (ScopeBuilders.withContextOf(mainContext, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                // pending is the continuation waiting for the transaction's value. It is saved in
                // firstArg so that the resumed path can find it.
                val pending: Continuation<Any?>
                val value: Any?
                if (started) {
                    pending = firstArg as Continuation<Any?>
                    result.throwOnFailure()
                    value = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    // The scope's context must contain a continuation interceptor, or the non-null
                    // assertion throws.
                    val interceptor = (firstArg as TaskScope).coroutineContext[ContinuationInterceptor]!!
                    val database = secondArg as MetricsDb_Impl
                    val transactionElement = TransactionElement(interceptor)
                    val idLocal = database.transactionIdLocal
                    // The transaction id is the identity hash of the new element, paired with the
                    // database's transactionIdLocal in a ThreadLocalElement.
                    val transactionId: Int = System.identityHashCode(transactionElement)
                    val idElement = ThreadLocalElement(transactionId, idLocal)
                    // The block's context is the scope's interceptor plus both elements, so the
                    // block keeps the scope's dispatcher.
                    val transactionContext = interceptor.plus(transactionElement).plus(idElement)
                    pending = thirdArg as Continuation<Any?>
                    val block = fourthArg as TransactionBlock
                    firstArg = pending
                    started = true
                    value = ScopeBuilders.withContextOf(transactionContext, block, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The block's value goes to pending instead of being returned, and this lambda
                // itself completes with Unit.
                pending.resumeWith(Result.success(value))
                return Unit
            }
            7 -> {
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // A null event ends the branch with Unit without reading the publisher.
                    val event = firstArg as MotionEvent?
                    if (event != null) {
                        val view: View = secondArg as TouchTrackingView
                        val publisher = thirdArg as com.moloco.sdk.internal.publisher.l0
                        val clickContext = fourthArg as ClickContext
                        val clickHandler = publisher.l
                        val urls = publisher.q
                        // The pair's second element is used as the tracking URL and its first as
                        // the click URL. Either one may be null and is then skipped.
                        val trackingUrl = urls.second as String?
                        val clickUrl = urls.first as String?
                        val renderState = publisher.r
                        started = true
                        val tracker = com.moloco.sdk.internal.g0.a.value as com.moloco.sdk.internal.f0
                        val outcome: Any?
                        if (event.action == 0) {
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            // The call receives the view's screen x and y, its height and width,
                            // and the touch point shifted by that origin. For example, a view at
                            // (100, 200) touched at (10, 20) gives (110, 220).
                            val position = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a(
                                location.first(),
                                location.last(), view.height, view.width,
                                (event.x + location.first()).toInt(),
                                (event.y + location.last()).toInt()
                            )
                            if (trackingUrl != null) {
                                // The tracking URL is reported with the current time before the
                                // click is handled.
                                tracker.a(trackingUrl, System.currentTimeMillis(), null)
                            }
                            if (clickUrl != null) {
                                val clicked = clickHandler.a(clickUrl, position, renderState, clickContext, this)
                                // A click handler that finishes without suspending is mapped to
                                // Unit.
                                outcome = if (clicked !== COROUTINE_SUSPENDED) Unit else clicked
                            } else {
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            8 -> {
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    MolocoLogger.info("InitService", "Async fetching init response")
                    val initService = firstArg as com.moloco.sdk.internal.services.init.p
                    val appKey = secondArg as String
                    val mediationInfo = thirdArg as MediationInfo
                    val recorder = fourthArg as com.moloco.sdk.acm.recorder.b
                    started = true
                    // The init call's result is not kept; the branch returns Unit once it
                    // finishes.
                    if (initService.a(appKey, mediationInfo, recorder, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            9 -> {
                val tracker = fourthArg as com.moloco.sdk.internal.publisher.u0
                val renderer = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f
                // showing is set to true before the activity launch and back to false on every
                // exit: normal finish, failure before suspending, or failure on resumption.
                val showing = renderer.g
                val jobs: Iterable<JobHandle>
                if (started) {
                    jobs = firstArg as List<JobHandle>
                    try {
                        result.throwOnFailure()
                    } catch (failure: Throwable) {
                        for (job in jobs) {
                            job.cancel(null)
                        }
                        showing.update(null, false)
                        throw failure
                    }
                } else {
                    result.throwOnFailure()
                    val scope = firstArg as TaskScope
                    // Two jobs are launched in the scope before the activity is shown, differing
                    // only in their last byte. Both are cancelled whenever the show ends.
                    jobs = ListBuilders.listOfItems(
                        arrayOf(
                            ScopeBuilders.launchDefault(
                                scope, null, null,
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e(renderer, tracker, null, 0.toByte()), 3
                            ),
                            ScopeBuilders.launchDefault(
                                scope, null, null,
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e(renderer, tracker, null, 1.toByte()), 3
                            )
                        )
                    )
                    // The try covers the launcher call, so a failure before suspension also
                    // cancels both jobs and resets showing.
                    try {
                        showing.update(null, true)
                        val launcher = StaticAdActivity.a
                        val context = renderer.a
                        val content = renderer.e
                        // onClose is a bound reference to the renderer's own onClose method,
                        // passed to the launcher together with the click handler.
                        val onClose = BoundFunctionReference(
                            0, renderer,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f::class.java,
                            "onClose", "onClose()V", 0, 8.toByte()
                        )
                        val onClick = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d(tracker, 0.toByte())
                        val options = thirdArg as DisplayOptions
                        val controller = renderer.b
                        // The jobs are saved in firstArg so the resumed path can cancel them.
                        firstArg = jobs
                        started = true
                        if (launcher.a(context, content, onClose, onClick, options, controller, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (failure: Throwable) {
                        for (job in jobs) {
                            job.cancel(null)
                        }
                        showing.update(null, false)
                        throw failure
                    }
                }
                // A normal finish gets the same cleanup as the failure paths, and the launcher's
                // result is discarded.
                for (job in jobs) {
                    job.cancel(null)
                }
                showing.update(null, false)
                return Unit
            }
            10 -> {
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val mainContext = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n0.a
                    val task = com.moloco.sdk.internal.services.init.g(
                        firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.h,
                        secondArg as String,
                        thirdArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x,
                        fourthArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x,
                        null, 2.toByte()
                    )
                    started = true
                    if (ScopeBuilders.withContextOf(mainContext, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            11 -> {
                val controller = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z
                // created stays null until a load result has been cast, so the catch destroys only
                // something that was built.
                var created: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s? = null
                // On first entry the result is checked outside the try, so a failed start
                // propagates instead of destroying the controller.
                if (!started) {
                    result.throwOnFailure()
                }
                try {
                    val loaded: Any?
                    if (started) {
                        result.throwOnFailure()
                        loaded = result.getOrNull()
                    } else {
                        val ad = controller.a
                        // With no ad the load is skipped, and null is handed on as the loaded
                        // result.
                        if (ad == null) {
                            loaded = null
                        } else {
                            val context = secondArg as Context
                            val events = controller.c
                            val tracker = controller.d
                            val firstDimension = thirdArg as Int?
                            val firstValue: Int = firstDimension ?: 0
                            val secondDimension = fourthArg as Int?
                            val secondValue: Int = secondDimension ?: 0
                            val locator = com.moloco.sdk.service_locator.l(18.toByte())
                            val httpProvider = com.moloco.sdk.acm.http.c(21.toByte())
                            started = true
                            loaded = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.w.a(
                                ad,
                                context, events, tracker, firstValue, secondValue, locator, httpProvider, false, null, this
                            )
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    created = loaded as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s?
                    controller.g.k(created)
                } catch (failure: Exception) {
                    // A failed load releases whatever was already created
                    if (created != null) {
                        created.destroy()
                    }
                    // The controller is destroyed on any Exception from the load or the hand-off,
                    // including a failed resumption. Throwables that are not Exceptions pass
                    // through.
                    controller.destroy()
                }
                return Unit
            }
            else -> {
                val target: MutableValueState
                val text: Any?
                if (started) {
                    // On resumption the target comes from thirdArg, where the first entry saved it
                    // before suspending.
                    target = thirdArg as MutableValueState
                    result.throwOnFailure()
                    text = result.getOrNull()
                    target.value = text as String?
                } else {
                    result.throwOnFailure()
                    val license = firstArg as zzv?
                    if (license != null) {
                        target = fourthArg as MutableValueState
                        val loader = secondArg as LicenseTextLoader
                        thirdArg = target
                        started = true
                        text = loader.loadText(license, this)
                        if (text === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // The loaded text, which may be null, replaces the state's value.
                        target.value = text as String?
                    }
                }
                return Unit
            }
        }
    }
}
