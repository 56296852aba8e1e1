/*
 * Runs one of many small coroutine bodies from a single suspend-lambda class, and the kind byte
 * chosen at construction selects which body runs. invoke gets a fresh instance, through create or
 * built directly for kinds 21 and 24, and calls invokeSuspend on it with a successful Unit result,
 * so every run starts with started false. Most bodies do their setup, set started to true and make
 * one suspending call with this as the continuation. If that call returns COROUTINE_SUSPENDED, the
 * body returns it, and the later resume re-enters invokeSuspend with started true, skipping the
 * setup and reading the delivered result. owner and argument hold the values a body reads, and
 * some bodies overwrite owner to carry state across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import emotion.onekm.utils.location.GPSManager

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import co.vellezo.offerwall.core.data.dto.AdData
import co.vellezo.offerwall.core.data.dto.AdsData
import co.vellezo.offerwall.core.data.dto.RewardTypeData
import co.vellezo.offerwall.core.data.dto.TabData
import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AORewardType
import co.vellezo.offerwall.model.entity.AOSortType
import co.vellezo.offerwall.model.entity.aoGetTotalReward
import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment
import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes arity 2 to SuspendLambda to match Function2: invoke takes one input value plus the
 * continuation.
 */
class StateSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Marks whether the body has reached its suspending call. It is false on a fresh instance and
     * set to true just before that call, so a re-entry through resume skips the setup branch and
     * only unwraps the result.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Fixed for the life of the instance. create maps any kind outside 0 to 28 to 29, and 29 falls
     * into the else branch of invokeSuspend.
     */
    @JvmField
    val kind: Byte

    /**
     * Either the value captured when the lambda was built or the value passed to invoke, depending
     * on the kind group in create. It is mutable because kinds 2, 5, 6, 12, 13 and 23 overwrite it
     * inside the body.
     */
    @JvmField
    var owner: Any? = null

    /**
     * The second captured value. No body reassigns it, so each copy made by create sees the same
     * argument.
     */
    @JvmField
    val argument: Any?

    constructor(owner: Any?, argument: Any?, continuation: Continuation<*>?, kind: Byte) :
        super(2, continuation as Continuation<Any?>?) {
        // kind is assigned first because invokeSuspend dispatches on it alone.
        this.kind = kind
        this.owner = owner
        this.argument = argument
    }

    /** Built by hand with no continuation yet (EmailVerificationLambda's timer). */
    constructor(argument: Any?, kind: Byte) : this(argument, null, kind)

    /**
     * Leaves owner null. It suits kinds whose owner is filled in later, from the invoke value or,
     * for kind 2, from the body itself.
     */
    constructor(argument: Any?, continuation: Continuation<*>?, kind: Byte) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Builds the instance that invoke runs, copying kind and argument. owner comes from value for
     * one group of kinds and is copied from this for the others. Example: a kind-5 lambda created
     * with value X runs with owner X, while a kind-3 lambda ignores X and keeps its captured
     * owner. A kind of 40 falls to the else case and becomes kind 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val argument = this.argument
        // Some kinds capture the invocation value as their owner, the others keep the captured one.
        val lambda = when (kind.toInt()) {
            // Kind 2 needs no owner at the start, because its body stores the painter into owner
            // itself before suspending.
            2 -> StateSuspendLambda(argument, completion, 2)
            // For these kinds the invoke value, such as a collector, channel or scope, becomes the
            // owner of the fresh instance.
            5, 6, 8, 10, 12, 13, 21, 23, 26, 27 -> {
                val fresh = StateSuspendLambda(argument, completion, kind)
                fresh.owner = value
                fresh
            }
            // These kinds keep the owner captured at construction, and the invoke value is
            // dropped.
            0, 1, 3, 4, 7, 9, 11, 14, 15, 16, 17, 18, 19, 20, 22, 24, 25, 28 ->
                StateSuspendLambda(owner, argument, completion, kind)
            else -> StateSuspendLambda(owner, argument, completion, 29)
        }
        // The cast only narrows the declared type, and the same object is returned for invoke to
        // run.
        return lambda as Continuation<Unit>
    }

    /**
     * p1 is the lambda's input and p2 its continuation. Kinds 21 and 24 build the same instance
     * create would build, and every kind then starts it with Result.success(Unit). The return is
     * the body's final value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>
        return when (kind.toInt()) {
            21 -> {
                val lambda = StateSuspendLambda(argument, continuation, 21)
                lambda.owner = p1
                lambda.invokeSuspend(Result.success(Unit))
            }
            24 -> StateSuspendLambda(owner, argument, continuation, 24).invokeSuspend(Result.success(Unit))
            else -> (create(p1, continuation) as StateSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each branch reads started to tell a first entry from a resume. Any failure in result is
     * rethrown by throwOnFailure before the branch uses the value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val argument = this.argument
        when (kind.toInt()) {
            // Kind 0 emits the EnterEvent held in argument through the InteractionHub in owner and
            // returns Unit once the emit completes.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = owner as InteractionHub
                    // started is set before the emit, so a suspended emit resumes into the first
                    // branch instead of emitting again.
                    started = true
                    if (source.emit(argument as EnterEvent, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 1 mirrors kind 0 with an ExitEvent.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = owner as InteractionHub
                    started = true
                    if (source.emit(argument as ExitEvent, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 2 builds an image request adjusted for the painter, runs it through the loader
            // and turns the outcome into a painter state.
            2 -> {
                var painter = argument as ImagePainter
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    painter = owner as ImagePainter
                    result.throwOnFailure()
                    outcome = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    // Both values are read from snapshot state at the moment the load starts, so
                    // later changes do not affect this run.
                    val imageLoader = (painter.imageLoaderState as SnapshotValue).value as ImageLoaderService
                    val request = (painter.requestState as SnapshotValue).value as ImageRequestSpec
                    // Starts from a copy of the current request, and the painter becomes the
                    // target.
                    val builder = ImageRequestSpec.newBuilder(request)
                    builder.target = PainterTarget(painter, 4)
                    builder.resolvedLifecycle = null
                    builder.resolvedSizeResolver = null
                    builder.resolvedScale = null
                    val defined = request.defined
                    // The painter acts as size resolver only when the request defined none, so an
                    // explicit resolver is kept.
                    if (defined.sizeResolver == null) {
                        builder.sizeResolver = PainterSizeResolver(painter)
                        builder.resolvedLifecycle = null
                        builder.resolvedSizeResolver = null
                        builder.resolvedScale = null
                    }
                    if (defined.scale == null) {
                        val contentScale = painter.contentScale
                        // Picks FIT when the content scale is fit or inside and FILL for any other
                        // mode. Example: ScaleModes.inside gives ImageScale.FIT. The scale is only
                        // touched when the request defined none.
                        builder.scale = if (if (contentScale == ScaleModes.fit) true else contentScale == ScaleModes.inside) ImageScale.FIT else ImageScale.FILL
                    }
                    // Only a defined EXACT precision survives. Any other value, unset included,
                    // becomes INEXACT.
                    if (defined.precision != ImagePrecision.EXACT) {
                        builder.precision = ImagePrecision.INEXACT
                    }
                    val built = builder.build()
                    owner = painter
                    started = true
                    // Runs the built request through a kind-19 TaskSuspendLambda with the loader,
                    // and its result is either the outcome or the suspension marker.
                    outcome = Scopes.runScope(TaskSuspendLambda(built, imageLoader, null, 19), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A success gives a success state wrapping the drawable converted by the painter.
                if (outcome is ImageSuccess) {
                    val success: ImageSuccess = outcome
                    return PainterSuccessState(painter.toPainter(success.drawable), success)
                }
                if (outcome !is ImageError) {
                    Branches.noWhenBranchMatched()
                    return null
                }
                val error: ImageError = outcome
                val drawable: Drawable? = error.drawable
                // An error without a drawable gives an error state with a null painter.
                val errorPainter = if (drawable != null) painter.toPainter(drawable) else null
                return PainterErrorState(errorPainter, error)
            }
            // Kind 3 collects the EventStream held in owner with a collector built from argument.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val stream = owner as EventStream
                    val collector = EventCollectorLambda(argument, 3)
                    started = true
                    if (Flows.collectWith(stream, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 4 collects the UpdateStream in owner into the UpdateCollector passed as
            // argument.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val stream = owner as UpdateStream
                    val collector = argument as UpdateCollector
                    started = true
                    if (Flows.collectWith(stream, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 5 takes the channel from owner into a local before owner is cleared on the
            // first entry.
            5 -> {
                val channel = owner as ProducerChannel?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = argument as ChannelSource
                    // Clearing owner drops this lambda's reference before it suspends, and the
                    // local channel still reaches collectTo.
                    owner = null
                    started = true
                    if (source.collectTo(channel, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 6 follows kind 5: the collector is read from owner, owner is cleared, and the
            // FlowOperator in argument collects into it.
            6 -> {
                val collector = owner as StreamCollector?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val operator = argument as FlowOperator
                    owner = null
                    started = true
                    if (operator.collectInto(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 7 animates the sheet offset back to zero, then hides the sheet and runs the
            // Runnable callback.
            7 -> {
                val controller = owner as SheetController
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val animator = controller.offsetAnimator
                    started = true
                    // Animates by the negated current offset, so the end offset is zero. Example:
                    // offset 120 gives animateBy(-120). Once this completes, on either path,
                    // visible is set to false before the callback runs.
                    val animated = animator.animateBy(0.0f - animator.offset, this)
                    if ((if (animated !== suspended) Unit else animated) === suspended) {
                        return suspended
                    }
                }
                (controller.sheetState.visible as SnapshotValue).value = false
                (argument as Runnable).run()
                return Unit
            }
            // Kind 8 hands the list in argument and the HandlerScope in owner to
            // Handlers.defaultHandler.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = owner as HandlerScope
                    val handler = Handlers.defaultHandler
                    val list = argument as List<*>
                    started = true
                    if (handler.handle(list, scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 9 calls the two-argument block in owner with the value of the ValueHolder and
            // returns the block's result unchanged.
            9 -> {
                // Starting at the suspension marker means that a block which suspends leaves
                // outcome as the marker, and the marker is returned.
                var outcome: Any? = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val block = owner as Function2<Any?, Any?, Any?>
                    val value = (argument as ValueHolder).value
                    started = true
                    val invoked = block.invoke(value, this)
                    if (invoked !== outcome) {
                        outcome = invoked
                    }
                }
                return outcome
            }
            // Kind 10 lets the InputHandler in argument process the InputScope in owner.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = owner as InputScope
                    val handler = argument as InputHandler
                    started = true
                    if (handler.process(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 11 collects the hub's events with a kind-1 FlowCollectorLambda built from
            // argument.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val events = (owner as InteractionHub).events
                    val collector = FlowCollectorLambda(argument, 1)
                    started = true
                    if (EventFlow.collect(events, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 12 runs the same loop on first entry and on resume. A resume starts again at
            // the activity check, after any failure from the delay has been rethrown by
            // throwOnFailure.
            12 -> {
                val scope = owner as TaskScope
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (!resumed || resumed) {
                    result.throwOnFailure()
                    // Refreshes the fragment every 300 ms while the scope stays active.
                    do {
                        if (!Scopes.isActive(scope)) {
                            return Unit
                        }
                        (argument as EmailVerificationFirstFragment).refreshTimer()
                        owner = scope
                        started = true
                    } while (Delays.delay(300L, this) !== suspended)
                    return suspended
                }
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Kind 13 is the same 300 ms loop for the second verification fragment.
            13 -> {
                val scope = owner as TaskScope
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (!resumed || resumed) {
                    result.throwOnFailure()
                    do {
                        if (!Scopes.isActive(scope)) {
                            return Unit
                        }
                        (argument as EmailVerificationSecondFragment).refreshTimer()
                        owner = scope
                        started = true
                    } while (Delays.delay(300L, this) !== suspended)
                    return suspended
                }
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Kind 14 runs a kind-5 ContextTaskLambda on Dispatchers.IO and passes the String it
            // returns to the AddressListener in owner.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val dispatcher = Dispatchers.IO
                    val task = ContextTaskLambda(argument, null, 5)
                    started = true
                    loaded = Coroutines.withContext(dispatcher, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The cast needs the task to produce a non-null String, and onResult runs only
                // after withContext has returned.
                val text = loaded as String
                (owner as GPSManager.AddressListener).onResult(text)
                return Unit
            }
            // Kind 15 checks the engine's job before executing the request and returns the
            // executed result, or the suspension marker, unchanged.
            15 -> {
                val engine = owner
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    // A missing job counts as closed just as an inactive one does. Example: a
                    // context with no job element throws ClientClosedException before any request
                    // is made.
                    val job = (engine as HttpEngineBase).coroutineContext.get(JobKeys.key) as JobHandle?
                    if (if (job != null) !job.isActive else true) {
                        throw ClientClosedException("Client already closed", 0)
                    }
                    val request = argument as RequestData
                    started = true
                    outcome = (engine as PlatformHttpEngine).execute(request, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 16 wraps a data-store update in the editing flag, so nested edit calls are
            // refused while an update runs.
            16 -> {
                val store = owner as PreferenceStore
                val editing = store.editing
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                var updated: Any? = null
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                        updated = result.getOrNull()
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    // A flag that is already true means an edit is running, and this path returns
                    // without changing the flag.
                    if (editing.get() == true) {
                        Checks.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    // The flag stays true across the suspension and is reset on every exit: a
                    // failed start, a failed resume, a failed cast or success.
                    editing.set(true)
                    try {
                        val dataStore = store.dataStore
                        // The edit in argument is wrapped in a kind-6 EditLambda and then in a
                        // kind-1 TransformLambda before being passed to updateData.
                        val edit = EditLambda(argument, null, 6)
                        started = true
                        updated = dataStore.updateData(TransformLambda(edit, null, 1), this)
                        if (updated === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                val snapshot: PreferencesSnapshot?
                try {
                    snapshot = updated as PreferencesSnapshot?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                // Returns the updated snapshot, which may be null.
                return snapshot
            }
            // Kind 17 reads the first snapshot of the store's data and looks up the PrefKey held
            // in argument.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val data = (owner as PreferenceStore).dataStore.data
                    started = true
                    loaded = FlowOps.firstOrNull(data, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val snapshot = loaded as PreferencesSnapshot?
                if (snapshot != null) {
                    // A stored ByteArray is returned as a copy, so callers cannot change the array
                    // held in the snapshot.
                    var stored: Any? = snapshot.map.get(argument as PrefKey)
                    if (stored is ByteArray) {
                        stored = stored.copyOf()
                    }
                    if (stored != null) {
                        return stored
                    }
                }
                // A null snapshot or a missing key gives -1L. Example: with the key absent, the
                // result is -1L, not null.
                return -1L
            }
            // Kind 18 runs a kind-8 EditLambda with argument and the view model on Dispatchers.IO.
            18 -> {
                val viewModel = owner as CheckViewModel
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val dispatcher = Dispatchers.IO
                    val task = EditLambda(argument, viewModel, null, 8)
                    started = true
                    loaded = Coroutines.withContext(dispatcher, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val checked = loaded as Boolean
                // The Boolean result is posted to resultData after the IO work returns. A
                // non-Boolean result fails the cast.
                viewModel.resultData.postValue(checked)
                return Unit
            }
            // Kind 19 passes the Uri in argument to the processor's delegate.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val delegate = (owner as UriProcessor).delegate
                    val uri = argument as Uri
                    started = true
                    if (delegate.process(uri, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 20 collects the Stream in owner with a kind-4 FlowCollectorLambda built from
            // argument.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val stream = owner as Stream
                    val collector = FlowCollectorLambda(argument, 4)
                    started = true
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // The collection never completes normally.
                Failures.nothingValue()
                return null
            }
            // Kind 21 emits the list of four sort options to the collector given to invoke.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val collector = owner as StreamCollector
                    val rewardType: AORewardType? = (argument as OfferwallRepository).rewardType
                    // Uses the reward type's name in two labels, with a fixed fallback text when
                    // the repository has no reward type.
                    val name = rewardType?.name ?: "\ub9ac\uc6cc\ub4dc"
                    // Keeps the order DEFAULT, then ids 1, 2 and 3, each with its own selector
                    // lambda.
                    val list = listOf(
                        AOSortType.DEFAULT,
                        AOSortType(1, "\ucd5c\uc2e0\uc21c", SortSelectorLambda(28)),
                        AOSortType(2, name + " \ub9ce\uc740\uc21c", SortSelectorLambda(29)),
                        AOSortType(3, name + " \uc801\uc740\uc21c", RewardSortLambda(0)),
                    )
                    started = true
                    if (collector.emit(list, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 22 runs the block in argument inside the host's scroll state at UserInput
            // priority.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scrollState = (owner as ScrollableHost).scrollState
                    val priority = ScrollPriority.UserInput
                    val block = argument as Function2<Any?, Any?, Any?>
                    started = true
                    if (callSuspending(this) { scrollState.scroll(priority, block) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 23 launches a job in the owner's scope for as long as it waits on the Deferred
            // in argument, then cancels that job.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val job: JobHandle
                var awaited: Any? = null
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = owner as JobHandle
                    try {
                        result.throwOnFailure()
                        awaited = result.getOrNull()
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    // The job is stored into owner, so the resume path can cancel it after a
                    // suspended await.
                    job = ExecutionScope.launch(owner as TaskScope, null, null, BackgroundLambda(2, null, 1), 3)
                    try {
                        val deferred = argument as Deferred<*>
                        owner = job
                        started = true
                        awaited = callSuspending(this) { deferred.await() }
                        if (awaited === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // Cancelled after a normal result as well as on failure, so the launched job never
                // outlives the await.
                job.cancel(null)
                return awaited
            }
            // Kind 24 fetches the ads for the path in argument and turns them into a list of tab
            // entities.
            24 -> {
                val repository = owner as OfferwallRepository
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val path = argument as String
                    started = true
                    loaded = OfferwallRepository.fetchAds(repository, path, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val data = loaded as AdsData
                // The reward type is taken from the response and stored on the repository before
                // any ad is converted with it.
                val rewardTypeData: RewardTypeData = getRewardTypeData(data.rewardTypes)
                repository.rewardType = rewardTypeData.toEntity()
                val ads: List<AOAd> = data.ads.map { adData: AdData -> adData.toEntity(rewardTypeData) }
                // The total over all converted ads is pushed into the reward summary before the
                // tabs are built.
                val totalReward = aoGetTotalReward(ads)
                repository.rewardSummary.setTotalValidRewards(totalReward)
                // Each tab gets the subset of the shared ads list that its own TabFilterLambda
                // accepts, in the original ad order.
                return data.tabs.map { tabData: TabData ->
                    tabData.toEntity(ads.asSequence().filter(TabFilterLambda(tabData, 19) as (AOAd) -> Boolean).toList())
                }
            }
            // Kind 25 executes the request in argument with the loader in owner, passing 1, and
            // returns the result unchanged, as kind 9 does.
            25 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val imageLoader = owner as ImageLoaderService
                    val request = argument as ImageRequestSpec
                    started = true
                    val executed = imageLoader.execute(request, 1, this)
                    if (executed !== outcome) {
                        outcome = executed
                    }
                }
                return outcome
            }
            // Kind 26 turns the fetched JSON into a settings config stamped with the current time
            // and stores it in the settings cache.
            26 -> {
                val settings = argument as RemoteSessionSettings
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val fetched = owner as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $fetched")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeoutSeconds: Int? = null
                    var cacheDuration: Int? = null
                    // Every field stays null when the app_quality object is absent, and each key
                    // inside it is optional.
                    if (fetched.has("app_quality")) {
                        val appQuality = fetched.get("app_quality") as JSONObject
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean else null
                            samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double else null
                            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int else null
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    val cache = settings.settingsCache
                    // A missing cache_duration falls back to the default. Example: an app_quality
                    // object holding only sessions_enabled true gives enabled true, a null
                    // sampling rate, a null timeout and the default duration.
                    val duration = cacheDuration ?: RemoteSessionSettings.defaultCacheDuration
                    val now = (settings.clock as WallClock).now()
                    val config = SessionSettingsConfig(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, now)
                    started = true
                    if (cache.store(config, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 27 collects the node's interaction events with a kind-4
            // InteractionCollectorLambda that gets the node and the scope passed to invoke.
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = owner
                    val node = argument as InteractionNode
                    val events = node.interactionSource.events
                    val collector = InteractionCollectorLambda(node, scope, 4)
                    started = true
                    if (EventFlow.collect(events, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 28 flings the scroll controller with the request's velocity, negated when the
            // request is reversed.
            28 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val request = owner as FlingRequest
                    val sign = if (request.reversed) -1.0f else 1.0f
                    val controller = (argument as ScrollingNode).scrollController
                    // The velocity packs x in the high and y in the low 32 bits.
                    val packed = request.velocity
                    // Example: packed x 2.0 and y -3.0 with reversed true give x -2.0 and y 3.0. A
                    // sign of 1.0 leaves both as they are.
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // y is masked after widening, because toLong sign-extends a negative raw Int,
                    // which would fill the high 32 bits holding x.
                    val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    started = true
                    // false is passed as the second argument to flingBy.
                    if (controller.flingBy(scaled, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Kind 29 and any unknown kind animate the holder's animatable to 0 with the
                    // AnimSpec in argument.
                    val animatable = (owner as AnimationHolder).animatable as FloatAnimatable
                    val spec = argument as AnimSpec
                    started = true
                    // null and 12 are passed through to animateToDefault with the target and spec.
                    if (FloatAnimatable.animateToDefault(animatable, 0.0f, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
