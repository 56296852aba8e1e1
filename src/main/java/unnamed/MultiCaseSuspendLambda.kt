/*
 * Packs many unrelated coroutine bodies into one SuspendLambda, with the kind byte choosing which
 * body invokeSuspend runs and two untyped slots, value and extra, holding that body's inputs. A
 * caller reaches a body through invoke, which uses create to get a fresh copy bound to the
 * completion continuation and then runs that copy's invokeSuspend once with a Unit result. Each
 * body makes at most one suspending call and sets started just before it, so when the callee
 * resumes the same copy with its outcome, only the code after the suspension point runs. The
 * bodies read preferences, emit to or collect flows, record metrics, store sessions, fetch tokens,
 * react to activity events and look up cached media. The suppressed diagnostics are what let this
 * class subclass the internal SuspendLambda and cast the untyped slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import android.view.View
import android.webkit.WebView
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda whose body is chosen by [kind]; [started] records that the body already ran up to its suspension point.
internal class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks both the copy rule in create and the body in invokeSuspend; create maps any value
     * outside 0..28 to 29, which invokeSuspend handles in its else branch.
     */
    val kind: Byte
    /**
     * Resumption marker: false on the first pass, set to true just before the single suspending
     * call so a resumed pass takes the post-suspension path. Kind 7 is the exception: create fills
     * it from the Boolean argument, and the body reads it as a branch selector.
     */
    var started: Boolean = false
    /**
     * For most kinds this is captured at construction and carried over by create; kinds 1, 10 to
     * 16, 23 and 26 replace it with create's first argument. Kind 1 clears it before suspending,
     * and kinds 16, 23 and 28 store what the resumed pass must read back.
     */
    var value: Any? = null
    /**
     * Fixed at construction and never reassigned; create passes it unchanged to every copy.
     */
    val extra: Any?

    constructor(value: Any?, extra: Any?, completion: Continuation<Any?>?, kind: Byte)
            : super(2, completion) {
        // Arity 2 matches the Function2 shape of invoke: one argument plus the continuation.
        this.kind = kind; this.value = value; this.extra = extra
    }
    /**
     * Leaves value null. For kinds that take a per-call receiver, create's first argument fills it
     * later; kind 28 runs without it until its body stores the controller there.
     */
    constructor(extra: Any?, completion: Continuation<Any?>?, kind: Byte)
            : super(2, completion) {
        this.kind = kind; this.extra = extra
    }

    /**
     * Builds the copy that actually executes, so the template itself is never resumed. Example:
     * kind 11 builds a kind-10 template with the scope as extra and a null completion; each state
     * later passed to it becomes the value of a new copy, while the template stays untouched.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Read once so every branch copies the same kind and extra.
        val currentKind = this.kind; val currentExtra = this.extra
        return when (currentKind.toInt()) {
            // Invoke builds kind 0 itself without calling create, but this branch still gives the
            // same captured-value copy when create is called directly.
            0 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 0)
            // The invocation argument becomes the item that kind 1 emits.
            1 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 1).also { it.value = value }
            2 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 2)
            3 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 3)
            4 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 4)
            5 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 5)
            6 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 6)
            // The argument must be a Boolean; a null or other value makes this cast throw before
            // any body runs.
            7 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 7).also { it.started = value as Boolean }
            8 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 8)
            9 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 9)
            // Kinds 10 to 16 take the invocation argument as value; for kind 10 that is each state
            // handed over by the collection in kind 11.
            10 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 10).also { it.value = value }
            11 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 11).also { it.value = value }
            12 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 12).also { it.value = value }
            13 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 13).also { it.value = value }
            14 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 14).also { it.value = value }
            15 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 15).also { it.value = value }
            16 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 16).also { it.value = value }
            17 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 17)
            18 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 18)
            19 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 19)
            20 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 20)
            21 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 21)
            22 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 22)
            // Kind 23 takes the incoming event as value.
            23 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 23).also { it.value = value }
            24 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 24)
            25 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 25)
            // Kind 26 takes each incoming ad state as value.
            26 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 26).also { it.value = value }
            27 -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 27)
            // Kind 28 keeps neither the old value nor the argument; its body reads the controller
            // from extra.
            28 -> MultiCaseSuspendLambda(currentExtra, completion as Continuation<Any?>, 28)
            else -> MultiCaseSuspendLambda(this.value, currentExtra, completion as Continuation<Any?>, 29)
        }
    }
    /**
     * Entry when the lambda is called as a two-argument function: p1 is the receiver or element,
     * and p2 is the continuation resumed when the body finishes. Passing Result.success(Unit) runs
     * the first pass, and the return value is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        // Kind 0 ignores p1, keeps its captured value and accepts a null continuation, while the
        // other kinds cast p2 to a non-null Continuation.
        0 -> MultiCaseSuspendLambda(value, extra, p2 as Continuation<Any?>?, 0).invokeSuspend(Result.success(Unit))
        1 -> (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        // The Boolean cast makes a wrong argument type fail here, before create runs.
        7 -> (create(p1 as Boolean, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * On the first pass, result carries Unit; on a resume it carries the outcome of the suspended
     * call, and getOrThrow rethrows a failure so it reaches the completion. A branch that returns
     * COROUTINE_SUSPENDED relies on the callee resuming this same instance.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                // Kind 0 has no suspension point, so a second call only returns the result it is
                // handed.
                if (started) return result.getOrThrow()
                result.getOrThrow()
                // Extra is the preference key; a non-String extra throws here.
                val key = extra as String
                started = true
                // Returns null when the registry has no SharedPreferences or the key is absent.
                return PrefsRegistry.sharedPreferences?.getString(key, null)
            }
            1 -> {
                // The item is read before value is cleared, so this instance holds no reference to
                // it while emit is suspended.
                val item = value
                result.getOrThrow()
                if (!started) {
                    val emitter = extra as Emitter<Any?>
                    value = null; started = true
                    if (emitter.emit(item, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            2 -> {
                // Value is the composition holder, and extra is the view whose tag may point to
                // that holder.
                val holder = value as ViewCompositionHolder; val view = extra as View
                // On the first pass, a failed incoming result is thrown before the try, so the tag
                // stays as it was in that case.
                if (!started) result.getOrThrow()
                try {
                    // On resume, a failure from the wait goes to the catch, which clears the tag
                    // before rethrowing.
                    if (started) result.getOrThrow()
                    else {
                        started = true
                        // Suspends until the holder's state flow yields an element that
                        // FirstMatchLambda kind 2 accepts.
                        if (FlowUtils.firstMatching(holder.stateFlow, FirstMatchLambda(2, null, 2), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (error: Throwable) {
                    // The tag is cleared only while it still refers to this holder, so a different
                    // holder set on the view in the meantime is left in place.
                    if (view.getViewCompositionContext() === holder) view.setTag(emotion.onekm.R.id.androidx_compose_ui_view_composition_context, null)
                    throw error
                }
                // The same identity check applies on the normal completion path.
                if (view.getViewCompositionContext() === holder) view.setTag(emotion.onekm.R.id.androidx_compose_ui_view_composition_context, null)
            }
            3 -> {
                result.getOrThrow()
                if (!started) {
                    val recorder = value as com.facebook.login.k; val metric = extra as com.moloco.sdk.acm.d
                    // The recorder call f receives the metric's b as the name, a COUNT type, c as
                    // the amount, and the converted tags of a.
                    val name = metric.b; val type = com.moloco.sdk.acm.db.b.COUNT; val amount = metric.c
                    val tags = metric.a
                    // The list's initial capacity comes from sizeOrDefault over the tags, with 10
                    // as the default argument.
                    val list = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(tags, 10))
                    // Each tag must be a com.moloco.sdk.acm.e, or the cast throws; the converter d
                    // maps each one into the list.
                    for (tag in tags) list.add(com.facebook.appevents.k.d(tag as com.moloco.sdk.acm.e))
                    started = true
                    if (recorder.f(name, type, amount, list, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            4 -> {
                result.getOrThrow()
                if (!started) {
                    val session = value as com.moloco.sdk.internal.ilrd.j
                    // The snapshot is built from the session's c() and b() results and its f and d
                    // fields, encoded to JSON with the snapshot companion's serializer, logged,
                    // and then written under ilrd_session_store.
                    val snapshot = com.moloco.sdk.internal.ilrd.i(session.c(), session.b(), session.f, session.d)
                    val json = JsonFormats.shared.encode(com.moloco.sdk.internal.ilrd.i.Companion.serializer(), snapshot)
                    MolocoLogger.info("IlrdEventsRepository", "Storing current session: ".plus(json))
                    val storage = (extra as com.moloco.sdk.internal.ilrd.e).l
                    started = true
                    if (storage.a("ilrd_session_store", json, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            5 -> {
                result.getOrThrow()
                if (!started) {
                    // Logs the d field of value as the task name; the cast to String throws if d
                    // holds anything else.
                    MolocoLogger.info("IlrdScheduler", StringBuilderUtils.appendPair(StringBuilder("Task "), (value as com.moloco.sdk.internal.ilrd.n).d as String, " invoked"))
                    val task = extra as Function1<Any?, Any?>
                    started = true
                    // The task gets this instance as its continuation, so when it finishes it
                    // resumes here and the body ends with Unit.
                    if (task.invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            6 -> {
                result.getOrThrow()
                if (!started) {
                    // Emits the event from extra into the provider's g flow; a suspended emit
                    // resumes here and the body returns Unit.
                    val events = (value as com.moloco.sdk.internal.ilrd.provider.c).g
                    val event = extra as com.moloco.sdk.internal.ilrd.l
                    started = true
                    if (events.emit(event, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            7 -> {
                result.getOrThrow()
                // For kind 7, started is the Boolean passed to invoke rather than a resumption
                // marker, so this body runs once without suspending.
                val banner = value as com.moloco.sdk.internal.publisher.l0
                if (started) {
                    // When o is non-null, it is tagged with the ad type and the lowercase word
                    // banner, then handed to recorder m; Locale.ROOT keeps the lowercasing the
                    // same on every device locale.
                    banner.o?.let { timer ->
                        val recorder = banner.m
                        timer.a(com.moloco.sdk.internal.client_metrics_data.b.AdType.c(), "BANNER".lowercase(Locale.ROOT)); recorder.b(timer)
                    }
                    // The true branch reports show success to listener s, if one is set.
                    banner.s?.onAdShowSuccess(createAdInfo(banner.d))
                } else {
                    // The false branch reports the ad hidden, then cancels the job held by extra,
                    // if any.
                    banner.s?.onAdHidden(createAdInfo(banner.d))
                    ((extra as VastCancelHolder).job as kotlinx.coroutines.Job?)?.cancel(null)
                }
            }
            8 -> {
                result.getOrThrow()
                if (!started) {
                    val flow = value as EventFlow<Any?>
                    // The collector is j0 over extra with selector 0; kinds 10 and 26 use the same
                    // class with selectors 1 and 5.
                    val collector = com.moloco.sdk.internal.publisher.j0(extra as com.moloco.sdk.internal.publisher.l0, 0)
                    started = true
                    if (EventFlow.collectFrom(flow, collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reaching this line, directly or on a successful resume, calls failUnreachable;
                // the null return only satisfies the return type.
                CoroutineUtils.failUnreachable()
                return null
            }
            9 -> {
                result.getOrThrow()
                if (!started) {
                    // Both log lines include the current thread name, so the start and the finish
                    // record which thread ran each pass, and these can differ after a resume.
                    com.moloco.sdk.internal.services.bidtoken.z.c("[Thread: " + Thread.currentThread().name + "] Fetching token from server")
                    val fetcher = value as com.moloco.sdk.internal.services.bidtoken.z; val recorder = extra as com.moloco.sdk.acm.recorder.c
                    val source = com.moloco.sdk.internal.services.bidtoken.f.b
                    started = true
                    // Passes the recorder, source f.b and two true flags to the fetcher's a.
                    if (fetcher.a(recorder, source, true, true, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Runs on both the direct path and the resumed path.
                com.moloco.sdk.internal.services.bidtoken.z.c("[Thread: " + Thread.currentThread().name + "] Finished fetching token from server")
            }
            10 -> {
                result.getOrThrow()
                if (!started) {
                    // Value is the state handed over by kind 11's collection; it is collected into
                    // j0 over the scope in extra with selector 1.
                    val flow: FlowSource<Any?> = value as StateSource<Any?>
                    val collector = com.moloco.sdk.internal.publisher.j0(extra as CoroutineScopeHolder, 1)
                    started = true
                    if (flow.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // As in kind 8, finishing the collection is treated as unreachable.
                CoroutineUtils.failUnreachable()
                return null
            }
            11 -> {
                result.getOrThrow()
                if (!started) {
                    val scope = value as CoroutineScopeHolder
                    val states = (extra as com.facebook.login.k).b_3 as MutableStateSource<Any?>
                    // Builds a kind-10 template with the scope as extra and no completion; create
                    // gives each state passed to it its own copy.
                    val block = MultiCaseSuspendLambda(scope, null, 10)
                    started = true
                    // Feeds each state from b_3 of extra to that template through collectLatest.
                    if (ApiConfig.collectLatest(states, block, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            12 -> {
                result.getOrThrow()
                if (!started) {
                    val scope = value as CoroutineScopeHolder; val view = extra as View
                    // Each element is handed to q, which is bound to the same scope and view.
                    val block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q(scope, view, null)
                    started = true
                    // The source is a callback flow built from the view by ViewFlowBuilder kind 6,
                    // passed through i0.b before collectLatest.
                    if (ApiConfig.collectLatest(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0.b(CoroutineScopeAlias.callbackFlowOf(ViewFlowBuilder(view, null, 6))), block, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            13 -> {
                // The lifecycle is read before getOrThrow, so it is cast on both passes.
                val lifecycle = extra as ObservableLifecycle
                result.getOrThrow()
                if (!started) {
                    val scope = value as CoroutineScopeHolder
                    // The observer is added before the wait; the close action a, built from the
                    // same lifecycle and observer, is what awaitClose receives.
                    val observer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t(scope); lifecycle.addObserver(observer)
                    val onClose = com.moloco.sdk.internal.a(lifecycle, observer, 3)
                    started = true
                    if (UiUtils.awaitClose(scope, onClose, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            14 -> {
                result.getOrThrow()
                if (!started) {
                    val emitter = value as Emitter<Any?>
                    // Emits a single status built from the file in extra; kind 24 uses this for
                    // media that is already cached.
                    val status = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d(extra as File)
                    started = true
                    if (emitter.emit(status, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            15 -> {
                val download = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c
                result.getOrThrow()
                if (!started) {
                    val scope = value as CoroutineScopeHolder
                    // Installs three scope-bound handlers in the download's c, d and e fields
                    // before the wait; the two b instances differ only by selectors 0 and 1.
                    download.c = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.a(scope, 0)
                    download.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b(scope, 0)
                    download.e = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b(scope, 1)
                    // The close action is d over the download with selector 13.
                    val onClose = com.moloco.sdk.internal.d(download, 13)
                    started = true
                    if (UiUtils.awaitClose(scope, onClose, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            16 -> {
                // In kind 16, value carries the event across the suspension; it is stored again
                // before emitting so the resumed branch can read it back.
                val activity = extra as MraidActivity
                val event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                if (started) { event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d; result.getOrThrow() }
                else { result.getOrThrow()
                    event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d; value = event; started = true
                    if (MraidActivity.g.emit(event, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                // After the event is forwarded to MraidActivity.g, an ad.a event runs e.i, an ad.c
                // event finishes the activity, and the ad.b.d value sets e_3 before finishing; any
                // other event does nothing.
                if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e.i.invoke()
                else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) activity.finish()
                else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d) { activity.e_3 = true; activity.finish() }
            }
            17 -> {
                result.getOrThrow()
                if (!started) {
                    // Emits the event from extra into the f flow of value and ends with Unit.
                    val events = (value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o).f
                    val event = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p
                    started = true
                    if (events.emit(event, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            18 -> {
                val ad = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a
                val firstError: Any?
                if (started) {
                    // On resume, the result is the first matching error, or null.
                    firstError = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Sets f to true through updateState before waiting, so the log line below
                    // reports the displaying flag as already set.
                    ad.f.updateState(null, true)
                    MolocoLogger.info("WebviewAd", "Ad show called, isAdDisplaying: " + (ad.f.value as Boolean))
                    val unrecoverableError = ad.c.unrecoverableError
                    started = true
                    // Waits for the first element of the unrecoverable-error flow that
                    // FirstMatchLambda kind 11 accepts.
                    firstError = FlowUtils.firstMatching(unrecoverableError, FirstMatchLambda(2, null, 11), this)
                    if (firstError == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null result means no error, so nothing is reported; a non-null error is logged
                // and passed to the listener's a in extra.
                val error = firstError as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0?
                if (error != null) { val listener = extra as com.facebook.internal.y
                    MolocoLogger.error("WebviewAd", "Ad show error: $error"); listener.a(error) }
            }
            19 -> {
                if (started) {
                    // A failure of the collection is logged and absorbed here, and the body ends
                    // with Unit instead of passing the failure to the caller.
                    try { result.getOrThrow() } catch (error: Exception) {
                        MolocoLogger.info("TemplateWebView", "Error collecting playlist item displaying events", error)
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    // The try also covers the casts and the collector construction, so a bad value
                    // or extra is logged the same way.
                    try {
                        val renderer = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e
                        val events = renderer.a.d
                        val collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d(renderer, extra as PlaylistEventSink, 0)
                        started = true
                        if (EventFlow.collectFrom(events, collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (error: Exception) {
                        MolocoLogger.info("TemplateWebView", "Error collecting playlist item displaying events", error)
                        return Unit
                    }
                }
                // Collecting never completes normally.
                try { throw KotlinNothingValueException() } catch (error: Exception) { MolocoLogger.info("TemplateWebView", "Error collecting playlist item displaying events", error) }
            }
            20 -> {
                val client = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.i
                result.getOrThrow()
                if (!started) {
                    // The delay grows with attempt count k: for k = 2 it is 2 * 1000 + 1000 = 3000
                    // ms, and k = 0 still waits 1000 ms.
                    val backoffMillis = client.k * 1000L + 1000L
                    started = true
                    if (Delays.delay(backoffMillis, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // After the delay, the e flag decides the outcome: if it is already true the
                // reload is skipped; otherwise the pending jobs o and m are cancelled before the
                // WebView in extra reloads, and the log reports k.
                if (client.e.value as Boolean) MolocoLogger.info("TemplateWebViewClientImpl", "Skip reload; content already loaded after backoff")
                else { client.o?.cancel(null); client.m?.cancel(null)
                    (extra as WebView).reload()
                    MolocoLogger.info("TemplateWebViewClientImpl", "Reload attempt: " + client.k) }
            }
            21 -> {
                val handler = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.b
                result.getOrThrow()
                if (!started) {
                    val checker = handler.a; val url = extra as String; val clicks = handler.c
                    started = true
                    // A click is emitted into c only when checker.a.a accepts the url; otherwise
                    // the body ends with Unit without suspending.
                    val emitted: Any? = if (checker.a.a(url)) {
                        val emitResult = clicks.emit(Unit, this)
                        if (emitResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        emitResult
                    } else Unit
                    if (emitted == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            22 -> {
                result.getOrThrow()
                if (!started) {
                    // Emits the event from extra into the c flow of value and ends with Unit.
                    val events = (value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.h).c
                    val event = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.g
                    started = true
                    if (events.emit(event, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            23 -> {
                val event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                if (started) { event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d; result.getOrThrow() }
                else { result.getOrThrow()
                    // Every event is logged before it is forwarded to VastActivity.d, and it is
                    // stored in value for the resumed pass.
                    event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d; MolocoLogger.info("VastActivity", "VastActivity received event: " + event)
                    value = event; started = true
                    if (VastActivity.d.emit(event, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                // Only an ad.c event or the ad.b.d value finishes the VastActivity held in extra.
                if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c || event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d)
                    (extra as VastActivity).finish()
            }
            24 -> {
                val loader = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x
                // A resumed pass returns the collection's outcome as is.
                if (started) return result.getOrThrow()
                result.getOrThrow()
                val repository = loader.c
                val mediaUrl = (extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a).a.d
                val cacheDir = repository.b()
                // The cache lookup is split by class: c0 is turned into a flow by TransformFlow
                // kind 16, d0 supplies the directory in a, and any other class reaches
                // noWhenBranchMatched.
                val statusFlow = when (cacheDir) {
                    is com.moloco.sdk.internal.c0 -> FlowWrapper(TransformFlow(cacheDir, null, 16))
                    is com.moloco.sdk.internal.d0 -> {
                        val directory = cacheDir.a as File
                        MolocoLogger.info("MediaCacheRepository", "Collecting status for media file: ".plus(mediaUrl))
                        // The file name is derived from the media URL by i0.c and resolved inside
                        // the cache directory.
                        val fileName = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0.c(mediaUrl); val file = File(directory, fileName)
                        // A file that exists and passes n.g is reported at once through a kind-14
                        // lambda; otherwise the status comes from the shared download's b flow.
                        if (file.exists() && com.moloco.sdk.internal.publisher.nativead.n.g(file)) FlowWrapper(MultiCaseSuspendLambda(file, null, 14))
                        else { MolocoLogger.info("MediaCacheRepository", "Media file needs to be downloaded: ".plus(mediaUrl))
                            val downloads = repository.g_2
                            val download = downloads[mediaUrl] ?: run { MolocoLogger.info("MediaCacheRepository", "Download has not yet started for: ".plus(mediaUrl))
                                val created = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f(file, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.i.a))
                                // If another entry for the URL was stored between the lookup and
                                // this insert, putIfAbsent returns it and that entry is used, so
                                // each URL keeps one download; the newly built one is dropped.
                                val existing = downloads.putIfAbsent(mediaUrl, created)
                                existing ?: created }
                            (download as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c).b }
                    }
                    else -> { Branches.noWhenBranchMatched(); return null }
                }
                // Started is set before collecting, so a resume returns through the check at the
                // top; the collection's result, including COROUTINE_SUSPENDED, is returned
                // directly.
                started = true
                return Flows.collectWith(statusFlow, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w(loader, null, 0), this)
            }
            25 -> {
                val event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                result.getOrThrow()
                // Logs and then emits the event from value into the h flow of the controller in
                // extra.
                if (!started) { MolocoLogger.info("AdController", "Emitting event: " + event)
                    val events = (extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o).h; started = true
                    if (events.emit(event, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
            }
            26 -> {
                val state = extra as MutableStateSource<Any?>
                result.getOrThrow()
                // Only an ad.x state has a source to follow; any other state sets the target state
                // to null and ends with Unit.
                if (!started) { val adState = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z
                    if (adState !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x) { state.setCurrent(null); return Unit }
                    val source = adState.a.u
                    // For ad.x, its a.u source is collected into j0 over the target state with
                    // selector 5.
                    val collector = com.moloco.sdk.internal.publisher.j0(state, 5)
                    started = true
                    if (source.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // As in kinds 8 and 10, finishing that collection is treated as unreachable.
                CoroutineUtils.failUnreachable()
                return null
            }
            27 -> {
                result.getOrThrow()
                if (!started) { val states = value as MutableStateSource<Any?>
                    // Builds a kind-26 template whose extra is the target state; collectLatest
                    // passes each state from value to it, and create makes that state the copy's
                    // value.
                    val block = MultiCaseSuspendLambda(extra as MutableStateSource<Any?>, null, 26)
                    started = true
                    if (ApiConfig.collectLatest(states, block, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            28 -> {
                val controller: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                val created: Any?
                if (started) {
                    // On resume, the controller comes from value, where the first pass stored it
                    // before suspending.
                    controller = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                    created = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    controller = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                    // Rendering inputs are taken from the controller: params d gives the model and
                    // size, and a, e, f, b and g give the context, tracker, watcher, flag and
                    // installer.
                    val params = controller.d as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.b
                    val model = params.a; val context = controller.a
                    val tracker = controller.e as com.moloco.sdk.internal.services.events.c
                    val watcher = controller.f as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x0
                    val width = params.b; val height = params.c
                    val callback = com.moloco.sdk.internal.d(controller, 17)
                    val listener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.f(controller, 0)
                    val flag = controller.b
                    val installer = controller.g as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k
                    value = controller; started = true
                    // The w.a call also receives two callbacks built over the controller; it may
                    // return null.
                    created = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.w.a(model, context, tracker, watcher, width, height, callback, listener, flag, installer, this)
                    if (created == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null render stores null in n and sets state o to null; otherwise o gets the
                // render's a.
                val rendered = created as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s?
                controller.n = rendered
                val holder = controller.o as MutableStateSource<Any?>
                holder.setCurrent(rendered?.a)
            }
            else -> {
                result.getOrThrow()
                if (!started) {
                    // Kind 29 and any unlisted kind emit the event from extra into the
                    // controller's l flow.
                    val events = (value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g).l as EventFlow<Any?>
                    val event = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e
                    started = true
                    if (events.emit(event, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
        }
        // Reached by every branch that completes without its own return, on the first pass and on
        // a resumed pass.
        return Unit
    }
}
