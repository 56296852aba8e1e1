/*
 * Bundles many unrelated callbacks and helpers behind one class: the type byte, fixed by the
 * chosen constructor, decides how each method reads the two untyped slots primary and secondary.
 * These slots hold whatever each role needs, such as views, view models, a retrying stream, a map
 * head or a Galois field. Network and UI callbacks cast the slots, update a screen or view model,
 * and route errors by type. Stream callbacks for a retrying call commit substreams, refill a
 * throttle, and choose between transparent retry, hedging, backoff retry or closing. Other roles
 * provide a grouped linked map with recency ordering, a view-to-window matrix, session influence
 * tracking, a Reed-Solomon parity encoder and a PBKDF2-style key derivation.
 */
package unnamed

import emotion.onekm.utils.LoadingDialog

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.google.common.base.MoreObjects
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.quavotor.base.callback.MalangCallback
import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.model.club.ClubSayCardInfo
import emotion.onekm.model.club.ClubSayLikeJsonHandler
import emotion.onekm.model.global.DialogInfo
import emotion.onekm.model.setting.PushInfo
import emotion.onekm.ui.say.activity.SayReadActivity
import emotion.onekm.ui.setting.activity.SettingAlarmActivity
import emotion.onekm.utils.json.JsonCommonParseHandler
import emotion.onekm.utils.ui.CommonUiControl
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import org.json.JSONArray
import org.json.JSONException

/**
 * Every method casts primary and secondary to the types the active role stored. Methods that
 * switch on type pick a branch by it, while methods that don't switch assume their own role's slot
 * types, so calling them on another role fails at the cast.
 */
class TypedHandler2 private constructor(
    @JvmField val type: Byte,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?) : RequestCallback<Any?>, ApiCallback, MatrixCalculator, ResponseCallback, Cancellable,
    EquivalencePolicy, EventNamesRegistrar, CompletionObserver, StreamListener, SetChangeObserver,
    OnekmApiListener<Any?>, ChatListener2<Any?>, NetworkListener, MalangCallback<Any?> {
    /**
     * Picks empty containers by type: 10 gets a HashSet in primary (the sessions that
     * notifySessions drains), 14 gets a sentinel head entry plus a key-to-entry map for put, get
     * and removeLast, and any other value gets two HashMaps.
     */
    constructor(type: Byte) : this(type, null, null) {
        when (type) {
            10.toByte() -> primary = HashSet<Any?>()
            14.toByte() -> {
                // The head holds a null key and is never unlinked; every walk over the ring stops
                // when it comes back to it.
                primary = LinkedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }
    /**
     * Leaves both slots null; the flag only separates this overload from the others.
     */
    constructor(type: Byte, empty: Boolean) : this(type, null, null)
    /**
     * Argument order is secondary, primary, type, unlike the primary constructor; create relies on
     * this order.
     */
    constructor(secondary: Any?, primary: Any?, type: Byte) : this(type, primary, secondary)
    constructor(type: Byte, primary: Any?, secondary: Any?, empty: Boolean) : this(type, primary, secondary)
    /**
     * Copies the given counters into primary and pairs them with a new recorder in secondary.
     */
    constructor(counters: CallCounters) : this(18.toByte(), CallCounters(counters), MetricsRecorder(1.toByte()))
    /**
     * Seeds the generator cache with the constant polynomial 1, so index d of the list holds the
     * generator of degree d, which encode extends on demand.
     */
    constructor(field: GaloisField) : this(25.toByte(), field, ArrayList<GaloisPoly>()) {
        (secondary as ArrayList<GaloisPoly>).add(GaloisPoly(field, intArrayOf(1)))
    }
    /**
     * The cancellation state starts at 0, so cancel runs the action until the state becomes 1.
     */
    constructor(action: CancelAction) : this(22.toByte(), action, CancelState(0))
    /**
     * primary stays null here; toString for type 24 prints it as a matrix only when it has been
     * set.
     */
    constructor(source: TransformSource) : this(24.toByte(), null, source)
    /**
     * The mapper in primary drives equivalent and onSetChanged; the count map in secondary is
     * scratch space that onSetChanged clears on every call.
     */
    constructor(mapper: KeyMapper) : this(16.toByte(), mapper, ObjectIntMap())
    /**
     * tmp is a scratch matrix reused at every level of transformToWindow, and the two-int array
     * receives the root view's window location.
     */
    constructor(tmp: FloatArray) : this(5.toByte(), tmp, IntArray(2))

    /**
     * The result is a response body string for every type except 12, where it may be null.
     */
    override fun onResponse(result: Any?) {
        when(type) {
            7.toByte() -> {
                val result = result as String
                // Parsing is delegated to the like handler, which reports to a callback bound to
                // the card in primary and the layout in secondary.
                val clubSayLikeJsonHandler = ClubSayLikeJsonHandler(
                    LikeResultCallback(primary as ClubSayCardInfo, secondary as LinearLayout, 7.toByte()))
                clubSayLikeJsonHandler.parse(result)
            }
            11.toByte() -> {
                val result = result as String
                val dig = (secondary as ConfirmClickHandler).dialog
                // The progress dialog is dismissed and the view re-enabled before parsing, so both
                // happen whether or not the response is an error.
                dig.mProgressDialog.dismiss()
                (primary as View).isEnabled = true
                val register = JsonCommonParseHandler(null)
                // A false result from parse is the success path here: the dialog's OK listener
                // runs if one is set. A true result shows the error message from the raw response,
                // and the dialog is dismissed in both cases.
                if(!register.parse(result)) {
                    dig.okListener?.ok()
                } else {
                    CommonUiControl.processErrorMessage(dig.mContext, result)
                }
                dig.dismiss()
            }
            12.toByte() -> {
                val result = result as String?
                (primary as LoadingDialog?)?.dismiss()
                if(result != null) {
                    val callback = (secondary as EmailVerificationViewModel).events
                    val json = Gson().fromJson(result, RequestParams::class.java)
                    // A response with an error member is mapped by its code to exactly one event,
                    // and codes not listed below send nothing. Without an error member, the
                    // verified event is sent.
                    if(json.members.containsKey("error")) {
                        val error = json.getAsJsonObject("error")
                        val code = error.get("code").getAsString()
                        // A JSON null dialog counts as absent, so the event gets a null DialogInfo
                        // instead of a parsed null.
                        val dialogElement = error.get("dialog")?.let {
                            if(it is JsonNull) null else it
                        }
                        val dialogInfo = if(dialogElement != null) Gson().fromJson(dialogElement.toString(), DialogInfo::class.java) else null
                        if(code != null) {
                            when (code) {
                                "EMAIL_VERIFICATION_INVALID_EMAIL" -> {
                                    val e = EmailInvalid(dialogInfo)
                                    callback.send(null, e)
                                }
                                "EMAIL_VERIFICATION_INVALID_CODE" -> {
                                    val e = EmailInvalidCode(dialogInfo)
                                    callback.send(null, e)
                                }
                                "EMAIL_VERIFICATION_EXPIRED_CODE" -> {
                                    val e = EmailCodeExpired(dialogInfo)
                                    callback.send(null, e)
                                }
                                "EMAIL_VERIFICATION_FAIL_COUNT_EXCEEDED" -> {
                                    val e = EmailFailCountExceeded(dialogInfo)
                                    callback.send(null, e)
                                }
                                "EMAIL_VERIFICATION_ALREADY_VERIFIED" -> {
                                    val e = EmailAlreadyVerified(dialogInfo)
                                    callback.send(null, e)
                                }
                            }
                        }
                    }
                    else {
                        val e = EmailVerified.INSTANCE
                        callback.send(null, e)
                    }
                }
            }
            27.toByte() -> {
                val result = result as String
                val say = secondary as SayReadActivity
                say.hideLoading()
                val returnPostReadInfo = JsonCommonParseHandler(null)
                if(!returnPostReadInfo.parse(result)) {
                    // Removes only the first comment whose id equals the id in primary, then
                    // refreshes the adapter once. If no comment matches, the list is left
                    // unchanged.
                    for (i in 0 until say.commentData.itemList.size) {
                        if (say.commentData.itemList[i].commentId != null && say.commentData.itemList[i].commentId == primary as String) {
                            say.commentData.itemList.removeAt(i)
                            say.adapter.setData(say.sayInfo, say.commentData, false)
                            say.adapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
                else {
                    returnPostReadInfo.showErrorAlert(say)
                }
            }
            else -> {
                val result = result as String
                // Default branch: the purchase view model in primary stops loading and receives
                // the purchase in secondary, paired with the raw response.
                val store = primary as PurchaseViewModel
                store.loading.setValue(false)
                store.purchaseResult.setValue(Pair<Purchase?, String?>(secondary as Purchase?, result))
            }
        }
    }

    /**
     * Reports through the two-argument callback in primary as (value, error), and on each path
     * exactly one of them is non-null.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val callback = primary as Function2<Any?, Any?, Any?>
        // A successful response with a body is converted, put into the repository's cache before
        // the callback sees it, and returned. A successful but empty body becomes an Unknown
        // error, and a failed status becomes a failure wrapping the response.
        if (response.raw.isSuccessful) {
            val bodyObj = response.body as ResultBody?
            if (bodyObj != null) {
                val repository = secondary as ResultRepository
                val obj = ResultData.fromBody(bodyObj, null)
                repository.store.cache.put(obj)
                callback.invoke(obj, null)
                return
            }
            callback.invoke(
                null, ApiError(
                    ApiErrorType.Unknown,
                    "No body"
                )
            )
            return
        }
        callback.invoke(
            null, Result.failure<Any?>(
                HttpError(response)
            )
        )
    }

    /**
     * Transport failures go straight to the same callback, with the throwable as the error.
     */
    override fun onFailure(call: ApiCall, e: Throwable) {
        (primary as Function2<Any?, Any?, Any?>).invoke(null, e)
    }

    /**
     * Mirrors the cleanup in onResponse for each type without parsing anything. Type 7 does
     * nothing, 11 dismisses progress and re-enables the view, 12 dismisses the loading dialog, and
     * 27 hides loading. The default branch posts the purchase with the failure id to
     * purchaseError.
     */
    override fun onException(id: Int, err: Exception) {
        when(type) {
            7.toByte() -> {}
            11.toByte() -> {
                val dig = (secondary as ConfirmClickHandler).dialog
                dig.mProgressDialog.dismiss()
                (primary as View).isEnabled = true
            }
            12.toByte() -> (primary as LoadingDialog?)?.dismiss()
            27.toByte() -> (secondary as SayReadActivity).hideLoading()
            else -> {
                val store = primary as PurchaseViewModel
                store.loading.setValue(false)
                store.purchaseError.setValue(Pair<Purchase?, Int?>(secondary as Purchase?, id))
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when(type) {
            6.toByte() -> {
                val holder: RecyclerView.ViewHolder = primary as ItemViewHolder
                val adapter = secondary as ItemController
                val items = adapter.items
                // The item is removed only when the list exists and the holder still has a
                // position inside it; for example, position 3 with 3 items is skipped. refresh
                // runs either way.
                if(items != null && holder.adapterPosition != RecyclerView.NO_POSITION && items.size > holder.adapterPosition) items.removeAt(holder.adapterPosition)
                adapter.refresh()
            }
            else -> {
                val pushInfo = result as PushInfo
                // Default branch: a success action is dispatched under the string key in primary
                // before the activity is given the new push settings.
                KeyedDispatcher.dispatch(primary as String, SuccessAction(this, 0.toByte()))
                val activity = secondary as SettingAlarmActivity
                activity.pushInfo = pushInfo
                activity.applyPushInfo(pushInfo, null)
            }
        }

    }

    override fun onFailure(id: Int, err: Exception) {
    }

    override fun onFailure(code: Int, message: String) {
        // Failures dispatch a failure action under the same key that onSuccess uses.
        KeyedDispatcher.dispatch(primary as String, FailureAction(this, 4.toByte()))
    }

    /**
     * onComplete and onError just forward to the observer in secondary.
     */
    override fun onComplete() {
        (secondary as CompletionObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        (secondary as CompletionObserver).onError(e)
    }

    override fun onSubscribe(disposable: Disposable) {
        // Stores the new disposable in the reference held by primary, using the helper's replace.
        DisposableHelper.replace(primary as DisposableReference, disposable)
    }

    override fun cancel() {
        // compareAndSet(1, 1) succeeds only when the state is already 1, so the action runs
        // whenever the state is anything else, including the initial 0. The state itself is not
        // changed here.
        if (!(secondary as CancelState).compareAndSet(1, 1)) {
            (primary as CancelAction).invoke()
        }
    }

    override fun registerEventNames(eventNames: Set<*>?) {
        val listeners = (secondary as AnalyticsConnector).listeners
        val origin = primary as String
        // Forwards only when the origin equals the fixed tag, a non-null listener is registered
        // under it, and the name set is non-null and non-empty.
        if (!origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null && origin == "fiam"
            && eventNames != null && !eventNames.isEmpty()) {
            (listeners.get(origin) as AnalyticsListener).registerEventNames(eventNames)
        }
    }

    override fun onHeaders(headers: CallHeaders) {
        when(type) {
            // Type 15 passes stream events through to the delegate listener in primary; its
            // onClosed also counts the outcome first.
            15.toByte() -> (primary as StreamListener).onHeaders(headers)
            else -> {
                // Retries carry their attempt number in a header. Any earlier value is discarded,
                // so a third attempt (count 2) sends exactly one value of 2, and the first attempt
                // sends none.
                if ((primary as Substream).attemptCount > 0) {
                    val key = RetryingStream.ATTEMPTS_KEY
                    headers.discardAll(key)
                    headers.put(key, (primary as Substream).attemptCount.toString())
                }
                val ctx = secondary as RetryingStream
                val cs = primary as Substream
                // commit may return a task to run on the call executor; a null task means there is
                // nothing to run.
                val task = ctx.commit(cs)
                if (task != null) {
                    ctx.callExecutor.execute(task)
                }
                // Only the winning substream refills the throttle and posts the headers to the
                // listener.
                if ((secondary as RetryingStream).state.winningSubstream === primary as Substream) {
                    val throttle = (secondary as RetryingStream).throttle
                    if (throttle != null) {
                        // Give back tokens up to the maximum after a successful attempt
                        val tokenCount = throttle.tokenCount
                        var current: Int
                        var max: Int
                        // A lock-free refill: it rereads the count and the cap, stops at the cap,
                        // and otherwise tries to add tokenRatio capped at max. For example, count
                        // 7 with ratio 1 and max 10 becomes 8, while count 10 stops at once. A
                        // failed compareAndSet means another thread changed the count, so the loop
                        // tries again.
                        do {
                            current = tokenCount.get()
                            max = throttle.maxTokens
                        } while (current != max && !tokenCount.compareAndSet(current, Math.min(throttle.tokenRatio + current, max)))
                    }
                    (secondary as RetryingStream).listenerExecutor.execute(CallbackTask(this, headers, 3.toByte()))
                }
            }
        }
    }

    override fun onClosed(status: CallStatus, progress: ProgressKind, headers: CallHeaders) {
        when(type) {
            15.toByte() -> {
                // The success or failure counter is bumped before the delegate sees the close.
                val counters = ((secondary as CallTracking).tracer as CallTracer).counters
                if (status.isOk()) {
                    (counters.succeeded as Counter).increment()
                } else {
                    (counters.failed as Counter).increment()
                }
                (primary as StreamListener).onClosed(status, progress, headers)
            }
            else -> {
                // -1 means no pushback has been parsed yet. A header that fails to parse leaves it
                // at -1, and a missing header sets it to null.
                var delayNanos: Int? = -1
                // The state update and the attempt log entry happen under the stream's lock, so
                // concurrent closes see a consistent state.
                synchronized((secondary as RetryingStream).lock) {
                    val ctx = secondary as RetryingStream
                    ctx.state = ctx.state.substreamClosed(primary as Substream)
                    (ctx.attemptLog.entries as ArrayList<Any?>).add(status.code.toString())
                }
                // When the decremented close count equals Int.MIN_VALUE, the listener task is
                // posted and none of the retry logic below runs.
                if ((secondary as RetryingStream).closeCount.decrementAndGet() == Int.MIN_VALUE) {
                    (secondary as RetryingStream).listenerExecutor.execute(ListenerTask(this, 0.toByte()))
                } else {
                    val cs = primary as Substream
                    // A substream over its limit is committed at once and, if it won, the listener
                    // is closed with the original status.
                    if (cs.limitExceeded) {
                        val ctx = secondary as RetryingStream
                        val task = ctx.commit(cs)
                        if (task != null) {
                            ctx.callExecutor.execute(task)
                        }
                        if ((secondary as RetryingStream).state.winningSubstream === primary as Substream) {
                            (secondary as RetryingStream).closeListener(status, progress, headers)
                        }
                    }
                    else {
                        // Past 1000 transparent retries on MISCARRIED, the substream is committed
                        // and the listener is closed with an INTERNAL status that keeps the
                        // original status as its cause.
                        if (progress == ProgressKind.MISCARRIED && (secondary as RetryingStream).transparentRetryCount.incrementAndGet() > 1000) {
                            val ctx = secondary as RetryingStream
                            val task = ctx.commit(primary as Substream)
                            if (task != null) {
                                ctx.callExecutor.execute(task)
                            }
                            if ((secondary as RetryingStream).state.winningSubstream === primary as Substream) {
                                val translatedError = CallStatus.INTERNAL
                                    .withDescription("Too many transparent retries. Might be a bug in gRPC")
                                    .withCause(status.asException())
                                (secondary as RetryingStream).closeListener(translatedError, progress, headers)
                            }
                        } else {
                            // Retry decisions are made only while no substream has won yet;
                            // otherwise control falls through to the commit at the end.
                            if ((secondary as RetryingStream).state.winningSubstream == null) {
                                // A transparent retry happens on every MISCARRIED close, but on
                                // REFUSED only the first time, because the compareAndSet from
                                // false to true succeeds only once.
                                if (progress == ProgressKind.MISCARRIED || (
                                    progress == ProgressKind.REFUSED && (secondary as RetryingStream).transparentRetryUsed.compareAndSet(
                                        false,
                                        true
                                    ))
                                ) {
                                    // The new substream keeps the same attempt count. If it can't
                                    // be created, the method returns without committing.
                                    val newSubstream = (secondary as RetryingStream).createSubstream((primary as Substream).attemptCount, true)
                                        ?: return
                                    val ctx = secondary as RetryingStream
                                    // With hedging, the closed substream is swapped for the new
                                    // one in the active set under the lock, so the state never
                                    // lists both.
                                    if (ctx.isHedging) {
                                        synchronized(ctx.lock) {
                                            val current = secondary as RetryingStream
                                            current.state = current.state.replaceActiveSubstream(primary as Substream, newSubstream)
                                        }
                                    }
                                    (secondary as RetryingStream).callExecutor.execute(CallbackTask(this, newSubstream, 4.toByte()))
                                    return
                                }
                                val ctx = secondary as RetryingStream
                                // DROPPED stops hedging and then falls through to commit. Any
                                // other progress marks the transparent retry as used and goes on
                                // to the hedging or retry decision.
                                if (progress == ProgressKind.DROPPED) {
                                    if (ctx.isHedging) {
                                        ctx.stopHedging()
                                    }
                                } else {
                                    ctx.transparentRetryUsed.set(true)
                                    val stream = secondary as RetryingStream
                                    if (stream.isHedging) {
                                        // The pushback value is read as an int. A
                                        // NumberFormatException is swallowed, so delayNanos keeps
                                        // its previous value.
                                        val `val` = headers.get(RetryingStream.PUSHBACK_KEY) as String?
                                        if (`val` != null) {
                                            try {
                                                delayNanos = Integer.valueOf(`val`)
                                            } catch (e: NumberFormatException) {
                                            }
                                        } else {
                                            delayNanos = null
                                        }
                                        val current = secondary as RetryingStream
                                        // A non-fatal status counts as pushback. The throttle
                                        // records a failure only for pushback or a negative delay,
                                        // and the call counts as throttled when recordFailure
                                        // returns false.
                                        val isPushback =
                                            current.hedgingPolicy.nonFatalStatusCodes.contains(status.code)
                                        val isThrottled =
                                            if (current.throttle != null
                                                &&
                                                (isPushback || delayNanos != null
                                                    && delayNanos < 0
                                                    )
                                            ) {
                                                !current.throttle!!.recordFailure()
                                            } else {
                                                false
                                            }
                                        // A positive pushback delay on a non-OK pushback status is
                                        // replaced with 0 before scheduling.
                                        if (isPushback && !isThrottled && !status.isOk() && delayNanos != null && delayNanos > 0) {
                                            delayNanos = 0
                                        }
                                        // canDebit decides both whether another hedge is scheduled
                                        // and whether this close may return early below.
                                        val canDebit = isPushback && !isThrottled
                                        if (canDebit) {
                                            (secondary as RetryingStream).scheduleHedging(delayNanos)
                                        }
                                        // This substream is removed from the active set by
                                        // building a new state around an unmodifiable copy; all
                                        // other state fields carry over unchanged.
                                        synchronized((secondary as RetryingStream).lock) {
                                            val owner = secondary as RetryingStream
                                            val state = owner.state
                                            val remaining = ArrayList<Any?>(state.activeSubstreams)
                                            remaining.remove(primary as Substream)
                                            val collection = Collections.unmodifiableCollection(remaining)
                                            owner.state = StreamState(
                                                state.buffer, state.drainedSubstreams, collection, state.winningSubstream,
                                                state.cancelled, state.passThrough, state.hedgingFrozen, state.hedgingAttemptCount
                                            )
                                            // If a hedge was scheduled and another hedge is
                                            // pending or substreams remain active, the close is
                                            // not committed yet. Otherwise control falls through
                                            // to the commit.
                                            if (canDebit) {
                                                val latest = secondary as RetryingStream
                                                if (latest.hasPendingHedge(latest.state)
                                                    ||
                                                    !(secondary as RetryingStream).state.activeSubstreams.isEmpty()
                                                ) {
                                                    return
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a retry policy, the plan is never to retry.
                                        val retryPolicy = stream.retryPolicy
                                        var retryDelayNanos = 0L
                                        val pair =
                                            if (retryPolicy == null) {
                                                RetryPlan(false, 0L)
                                            } else {
                                                val canRetry =
                                                    retryPolicy.retryableStatusCodes
                                                        .contains(status.code)
                                                val `val` = headers.get(RetryingStream.PUSHBACK_KEY) as String?
                                                if (`val` != null) {
                                                    try {
                                                        delayNanos = Integer.valueOf(`val`)
                                                    } catch (e: NumberFormatException) {
                                                    }
                                                } else {
                                                    delayNanos = null
                                                }
                                                val isThrottled =
                                                    if (stream.throttle != null
                                                        &&
                                                        (canRetry || delayNanos != null
                                                            && delayNanos < 0
                                                            )
                                                    ) {
                                                        !stream.throttle!!.recordFailure()
                                                    } else {
                                                        false
                                                    }
                                                val shouldRetry: Boolean
                                                // A retry needs room for one more attempt and no
                                                // throttling. With maxAttempts 3, attemptCount 1
                                                // passes (3 > 2) but attemptCount 2 does not.
                                                if (retryPolicy.maxAttempts > (primary as Substream).attemptCount + 1 && !isThrottled) {
                                                    // Without a pushback header, a retry happens only
                                                    // for a retryable code, after a random delay below
                                                    // the current backoff. The backoff then grows by the
                                                    // multiplier up to the cap; for example, backoff 1
                                                    // s, multiplier 2 and cap 3 s give next values of 2
                                                    // s and then 3 s.
                                                    if (delayNanos == null) {
                                                        if (!canRetry) {
                                                            shouldRetry = false
                                                        } else {
                                                            val backoff = stream.nextBackoffNanos.toDouble()
                                                            retryDelayNanos = (RetryingStream.RANDOM.nextDouble() * backoff).toLong()
                                                            val currentBackoff = stream.nextBackoffNanos.toDouble()
                                                            val policy = stream.retryPolicy
                                                            stream.nextBackoffNanos =
                                                                Math.min(
                                                                    (currentBackoff * policy.backoffMultiplier).toLong(),
                                                                    policy.maxBackoffNanos
                                                                )
                                                            shouldRetry = true
                                                        }
                                                    } else if (delayNanos < 0) {
                                                        shouldRetry = false
                                                    } else {
                                                        // A non-negative pushback is taken as milliseconds,
                                                        // so 250 gives 250,000,000 ns, and it resets the
                                                        // backoff to the initial value. This path retries
                                                        // even for codes that aren't retryable.
                                                        retryDelayNanos =
                                                            TimeUnit.MILLISECONDS.toNanos(
                                                                delayNanos.toLong()
                                                            )
                                                        stream.nextBackoffNanos = stream.retryPolicy.initialBackoffNanos
                                                        shouldRetry = true
                                                    }
                                                } else {
                                                    shouldRetry = false
                                                }
                                                RetryPlan(shouldRetry, retryDelayNanos)
                                            }
                                        if (pair.shouldRetry) {
                                            // The retry substream gets the next attempt number; a
                                            // null result returns without committing.
                                            val newSubstream =
                                                (secondary as RetryingStream).createSubstream(
                                                    (primary as Substream).attemptCount + 1,
                                                    false
                                                )
                                                    ?: return
                                            val owner: RetryingStream
                                            val holder: ScheduledFutureHolder
                                            // The holder is published as the scheduled retry under
                                            // the lock, and the future is attached to it after
                                            // scheduling, outside the lock.
                                            synchronized((secondary as RetryingStream).lock) {
                                                owner = secondary as RetryingStream
                                                holder = ScheduledFutureHolder(owner.lock)
                                                owner.scheduledRetry = holder
                                            }
                                            holder.setFuture(
                                                owner.scheduledExecutor.schedule(
                                                    SubstreamTask(2.toByte(), this, newSubstream, false),
                                                    pair.backoffNanos,
                                                    TimeUnit.NANOSECONDS
                                                )
                                            )
                                            return
                                        }
                                    }
                                }
                            }
                            // This is the fallthrough for every case that didn't retry or hedge:
                            // commit this substream and close the listener only if it won.
                            val ctx = secondary as RetryingStream
                            val task = ctx.commit(primary as Substream)
                            if (task != null) {
                                ctx.callExecutor.execute(task)
                            }
                            if ((secondary as RetryingStream).state.winningSubstream === primary as Substream) {
                                (secondary as RetryingStream).closeListener(status, progress, headers)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMessages(producer: MessageSource) {
        when(type) {
            15.toByte() -> (primary as StreamListener).onMessages(producer)
            else -> {
                val state = (secondary as RetryingStream).state
                // Messages that arrive before any winner break the expected order and fail this
                // check.
                Preconditions.checkState(
                    "Headers should be received prior to messages.", state.winningSubstream != null
                )
                // A losing substream drains its producer, closing each message, and returns once
                // next gives null. Only the winner's messages reach the listener.
                if (state.winningSubstream !== primary as Substream) {
                    while (true) {
                        val message = producer.next() ?: return
                        StreamUtils.closeQuietly(message)
                    }
                }
                (secondary as RetryingStream)
                    .listenerExecutor
                    .execute(SubstreamTask(3.toByte(), this, producer, false))
            }
        }
    }

    override fun onReady() {
        when(type) {
            15.toByte() -> (primary as StreamListener).onReady()
            else -> {
                val ctx = secondary as RetryingStream
                // Readiness is posted to the listener only when the whole stream reports ready.
                if (ctx.isReady()) {
                    ctx.listenerExecutor.execute(ListenerTask(this, 1.toByte()))
                }
            }
        }
    }

    /**
     * Groups values under a key. A new key joins just before the head, which is the end removeLast
     * scans from first. For a key already present, the stored key is kept and the argument is
     * passed to offer. Values are appended, so the newest value for a key is returned first.
     */
    fun put(key: Poolable, o: Any?) {
        val entries = secondary as HashMap<Any?, LinkedEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            // Link the new entry in as the tail, just before the head
            val head = primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        var list = entry.values
        if (list == null) {
            list = ArrayList()
            entry.values = list
        }
        list.add(o)
    }

    /**
     * Walks from the tail toward the head and pops the last value of the first entry that has one.
     * Entries found empty are unlinked, dropped from the map, and have their key passed to offer,
     * so they aren't scanned again. Returns null once only the head is left.
     */
    fun removeLast(): Any? {
        val head = primary as LinkedEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            val key = last.key
            var result: Any? = null
            val size = last.values?.size ?: 0
            if (size > 0) {
                result = last.values!!.removeAt(size - 1)
            }
            if (result != null) return result
            // Entry is empty: unlink it and release its key
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            (secondary as HashMap<Any?, Any?>).remove(key)
            (key as Poolable).offer()
            // The unlinked entry still points back at its old neighbour, so this steps to the next
            // candidate.
            last = last.prev
        }
    }

    /**
     * Looks up or creates the entry for key and moves it right after the head, so recently read
     * entries are the last that removeLast reaches. It removes and returns the newest value, or
     * null when there is none. Example: put(A, x), put(B, y), then get(B) returns y and leaves the
     * order head, B, A.
     */
    fun get(key: Poolable): Any? {
        val entries = secondary as HashMap<Any?, LinkedEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entries[key] = entry
        } else {
            // An existing entry keeps its stored key, so the lookup key is handed to offer.
            key.offer()
        }
        // Move the entry to the front, right after the head
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = primary as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val size = entry.values?.size ?: 0
        return if (size > 0) entry.values!!.removeAt(size - 1) else null
    }

    /**
     * Starts from identity and lets transformToWindow add every transform from the root view down
     * to this one.
     */
    override fun calculateMatrixToWindow(view: View, viewToWindowMatrix: FloatArray) {
        MatrixOps.setIdentity(viewToWindowMatrix)
        transformToWindow(view, viewToWindowMatrix)
    }

    /**
     * Recurses up to the root first, so the ancestors' steps are concatenated before this view's
     * own. Each level adds the negated scroll, then the view's offset, then the view's own matrix
     * if it isn't identity. Example: a child at left 10, top 20 in an unscrolled parent, with no
     * matrix of its own, adds a translate of (10, 20).
     */
    fun transformToWindow(view: View, viewToWindowMatrix: FloatArray) {
        // The scratch matrix is shared by all recursion levels. Each use resets it to identity
        // first, so values left by the deeper call don't leak in.
        val tmp = primary as FloatArray
        val parent = view.parent
        if (parent is View) {
            transformToWindow(parent, viewToWindowMatrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.setIdentity(tmp)
            MatrixOps.translate(tmp, scrollX, scrollY)
            MatrixMath.concat(viewToWindowMatrix, tmp)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixOps.setIdentity(tmp)
            MatrixOps.translate(tmp, left, top)
            MatrixMath.concat(viewToWindowMatrix, tmp)
        } else {
            // The root view has no View parent, so its offset comes from its window location,
            // written into the shared two-int array.
            val offset = secondary as IntArray
            view.getLocationInWindow(offset)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.setIdentity(tmp)
            MatrixOps.translate(tmp, scrollX, scrollY)
            MatrixMath.concat(viewToWindowMatrix, tmp)
            val left = offset[0].toFloat()
            val top = offset[1].toFloat()
            MatrixOps.setIdentity(tmp)
            MatrixOps.translate(tmp, left, top)
            MatrixMath.concat(viewToWindowMatrix, tmp)
        }
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            Utils.setFrom(tmp, viewMatrix)
            MatrixMath.concat(viewToWindowMatrix, tmp)
        }
    }

    /**
     * Two values are equivalent when the mapper in primary maps them to equal results.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        val mapper = primary as KeyMapper
        return mapper.map(a) == mapper.map(b)
    }

    /**
     * Counts the set's elements per mapped node, in linked order, starting from a cleared count
     * map, so the counts only cover this pass. The first seven elements that map to one node stay,
     * and the eighth and any later ones are removed from the set.
     */
    override fun onSetChanged(set: TrackedSet) {
        val damagedNodes = secondary as ObjectIntMap
        damagedNodes.clear()
        val we = set.backingSet as LinkedSet
        val keys = we.elements
        val values = we.links
        var index = we.head
        while (index != Int.MAX_VALUE) {
            // The next index sits in the bits from 31 upward of the link, masked to 31 bits, and
            // Int.MAX_VALUE ends the chain. It is read before any removal, so the walk can
            // continue past a removed element.
            val next = (values[index] shr 31 and 0x7fffffffL).toInt()
            val k = keys[index]
            val mappedNode = (primary as KeyMapper).map(k)
            val oldNode = damagedNodes.findIndex(mappedNode)
            var oldIgnoreCount = if (oldNode >= 0) damagedNodes.values[oldNode] else 0
            // Drop entries that have been ignored seven times in a row
            if (oldIgnoreCount == 7) {
                set.remove(k)
            }
            else {
                oldIgnoreCount++
                damagedNodes.set(oldIgnoreCount, mappedNode)
            }
            index = next
        }
    }

    override fun toString(): String {
        return when(type) {
            14.toByte() -> {
                // Prints each entry from the head onward as {key:count}, for example
                // GroupedLinkedMap( {A:1}, {B:0} ). The trailing separator is trimmed only when at
                // least one entry was printed.
                val t = StringBuilder("GroupedLinkedMap( ")
                val head = primary as LinkedEntry
                var previous = head.next
                var first = false
                while (previous != head) {
                    t.append('{')
                    t.append(previous.key)
                    t.append(':')
                    t.append(previous.values?.size ?: 0)
                    t.append("}, ")
                    previous = previous.next
                    first = true
                }
                if (first) {
                    t.delete(t.length - 2, t.length)
                }
                t.append(" )").toString()
            }
            15.toByte() -> {
                // Uses Guava's toStringHelper to show the delegate listener.
                val helper = MoreObjects.toStringHelper(this)
                helper.add("delegate", primary as StreamListener)
                helper.toString()
            }
            24.toByte() -> {
                // Prints the nine values of the matrix in primary between brackets, followed by
                // the matrix itself. With a null matrix, only the brackets and null are printed.
                var s = "[ "
                if ((primary as Matrix3?) != null) {
                    for (i in 0 until 9) s = StringBuilder(s).append((primary as Matrix3).values[i]).append(" ").toString()
                }
                StringConcat.concatToBuilder(s, "] ").append(primary as Matrix3?).toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Takes a snapshot of the sessions and clears the set before notifying, so callbacks that
     * touch the set don't disturb the loop. Each session gets 1 when immediate and 3 otherwise,
     * together with the same error. secondary is reset to null first.
     */
    fun notifySessions(immediate: Boolean, error: Exception?) {
        secondary = null
        val sessions = primary as HashSet<*>
        val copy = ImmutableList.copyOf(sessions)
        sessions.clear()
        val iterator = copy.listIterator(0)
        while (iterator.hasNext()) {
            val next = iterator.next() as com.google.android.exoplayer2.drm.a
            next.c(if (immediate) 1 else 3, error)
        }
    }

    /**
     * Collects the current influence of every tracker value in the map held by primary's target.
     */
    fun getSessionInfluences(): ArrayList<Influence> {
        val trackers = ((primary as MultiTypeCallback2).target as ConcurrentHashMap<*, *>).values
        val arrayList = ArrayList<Influence>(trackers.size)
        for (item in trackers) {
            val segmentInfluence = item as ChannelTracker
            arrayList.add(segmentInfluence.getInfluence())
        }
        return arrayList
    }

    /**
     * Upgrades session attribution for an app entry in two passes. On a notification click, it
     * first tries to make the secondary tracker direct, using the given id or the tracker's own
     * direct id when none is given. If that changes the tracker, its previous influence and those
     * of all channels that were direct are collected and those channels are reset. Then each
     * unattributed channel with received ids moves to indirect unless the app is closing. All
     * collected prior influences are sent as the session ending.
     */
    fun attemptSessionUpgrade(entryAction: AppEntryAction, sourceChannelId: String?) {
        Logging.debug("OneSignal SessionManager attemptSessionUpgrade with entryAction: $entryAction")
        val trackerFactory = primary as MultiTypeCallback2
        val currentSessionTracker = if(entryAction.isNotificationClick()) trackerFactory.secondaryAd else null
        val channels = trackerFactory.buildLayerList(entryAction)
        val channelsToResetByEntryAction = ArrayList<Any?>()
        var updated = false
        var tracker: Influence? = null
        if (currentSessionTracker != null) {
            // The influence is read before setSessionTracker changes the tracker, so the list
            // records the state being replaced.
            tracker = currentSessionTracker.getInfluence()
            updated = setSessionTracker(currentSessionTracker, InfluenceType.DIRECT, sourceChannelId ?: currentSessionTracker.directId, null)
        }

        if (updated) {
            Logging.debug("OneSignal SessionManager attemptSessionUpgrade " +
                "channel updated, search for ending direct influences on channels: $channels")
            channelsToResetByEntryAction.add(tracker)
            for (item in channels) {
                val oSChannelTracker = item as ChannelTracker
                if (oSChannelTracker.influenceType.isDirect()) {
                    channelsToResetByEntryAction.add(oSChannelTracker.getInfluence())
                    oSChannelTracker.resetAndInitInfluence()
                }
            }
        }

        Logging.debug("OneSignal SessionManager attemptSessionUpgrade try UNATTRIBUTED to INDIRECT upgrade")
        for (item in channels) {
            val oSChannelTracker = item as ChannelTracker
            if (oSChannelTracker.influenceType.isUnattributed()) {
                val jsonNotifications = oSChannelTracker.getLastReceivedIds()
                // Channels with no received ids stay unattributed, and so does any channel when
                // the app is closing.
                if (jsonNotifications.length() > 0 && !entryAction.isAppClose()) {
                    val info = oSChannelTracker.getInfluence()
                    if (setSessionTracker(
                        oSChannelTracker,
                        InfluenceType.INDIRECT,
                        null,
                        jsonNotifications
                    )) {
                        channelsToResetByEntryAction.add(info)
                    }
                }
            }
        }

        val trackers = ArrayList<Any?>()
        trackers.add(trackerFactory.secondaryAd)
        trackers.add(trackerFactory.primaryAd)
        com.onesignal.y.a(LogLevel.DEBUG, "Trackers after update attempt: " + trackers.toString(), null)
        sendSessionEndingWithInfluences(channelsToResetByEntryAction)
    }

    /**
     * An empty list starts nothing. Otherwise the list goes to a runnable built from this and the
     * list, which runs on its own named thread so the caller doesn't wait.
     */
    fun sendSessionEndingWithInfluences(dirtyChannels: ArrayList<*>) {
        Logging.debug("OneSignal SessionManager sendSessionEndingWithInfluences with influences: $dirtyChannels")
        if (dirtyChannels.size > 0) {
            val sendSessionEndRunnable = com.onesignal.v(this, dirtyChannels)
            Thread(sendSessionEndRunnable, "OS_END_CURRENT_SESSION").start()
        }
    }

    /**
     * Records the message id on the primary channel and rebuilds its influence from it.
     */
    fun onInAppMessageReceived(messageId: String) {
        Logging.debug("OneSignal SessionManager onInAppMessageReceived messageId: $messageId")
        val channel = (primary as MultiTypeCallback2).primaryAd
        channel.saveLastId(messageId)
        channel.resetAndInitInfluence()
    }

    /**
     * Returns false when the tracker already has the requested state; otherwise it writes the type
     * and ids, saves, and returns true. The same type counts as unchanged when it is neither
     * direct nor indirect, when it is direct with no id or the same id, when it is indirect with
     * no current ids, or when it is indirect and every current id appears among the same number of
     * new ids. A direct tracker with a different non-null id is updated.
     */
    fun setSessionTracker(influence: ChannelTracker, type: InfluenceType, sourceChannelId: String?, sourceIndirectIds: JSONArray?): Boolean {
        if (type == influence.influenceType) {
            val current = influence.influenceType
            val directId = influence.directId
            if (!current.isDirect() || directId == null || directId == sourceChannelId) {
                if (!current.isIndirect()) {
                    return false
                }
                val ids = influence.indirectIds
                if (ids == null || ids.length() <= 0) {
                    return false
                }
                val currentids = influence.indirectIds
                if (currentids == null && sourceIndirectIds == null) {
                    return false
                }
                // Example: current ids [a, b] against new [b, a] are unchanged, while new [a, c]
                // or [a] cause an update. Ids are compared by their keyOf form, and a
                // JSONException is printed before the tracker is updated.
                if (currentids != null && sourceIndirectIds != null && currentids.length() == sourceIndirectIds.length()) {
                    try {
                        // Unchanged when every current id is also among the new ids
                        var allFound = true
                        var i = 0
                        outer@ while (i < currentids.length()) {
                            for (j in 0 until sourceIndirectIds.length()) {
                                if (Utils.keyOf(currentids.get(i)).equals(Utils.keyOf(sourceIndirectIds.get(j)))) {
                                    i++
                                    continue@outer
                                }
                            }
                            allFound = false
                            break
                        }
                        if (allFound) {
                            return false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        com.onesignal.y.a(LogLevel.DEBUG, "OSChannelTracker changed: " + influence.getIdTag() + "\nfrom:\ninfluenceType: " + influence.influenceType + ", directNotificationId: " + influence.directId + ", indirectNotificationIds: " + influence.indirectIds + "\nto:\ninfluenceType: " + type + ", directNotificationId: " + sourceChannelId + ", indirectNotificationIds: " + sourceIndirectIds, null)
        influence.influenceType = type
        influence.directId = sourceChannelId
        influence.indirectIds = sourceIndirectIds
        // State is saved right after the fields change, so the new attribution persists.
        influence.saveState()
        val trackerFactory = primary as MultiTypeCallback2
        val trackers = ArrayList<Any?>()
        trackers.add(trackerFactory.secondaryAd)
        trackers.add(trackerFactory.primaryAd)
        com.onesignal.y.a(LogLevel.DEBUG, "Trackers changed to: " + trackers.toString(), null)
        return true
    }

    /**
     * Drops both references, so methods that cast a slot to a non-null type fail afterwards.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Appends Reed-Solomon parity. The first k entries of block are data, and the last
     * startToRecover entries receive the remainder of dividing the data, shifted up by
     * startToRecover places, by the generator of that degree. Example: a block of 10 with
     * startToRecover 4 gives k = 6, and a remainder of 3 coefficients writes 0 into block[6] and
     * the coefficients into block[7..9]. Zero parity or no data reports an illegal argument and
     * returns.
     */
    fun encode(startToRecover: Int, block: IntArray) {
        val db = primary as GaloisField
        if (startToRecover == 0) {
            Exceptions.illegalArgument("No error correction bytes")
            return
        }
        val k = block.size - startToRecover
        if (k <= 0) {
            Exceptions.illegalArgument("No data bytes provided")
            return
        }
        val cachedGenerators = secondary as ArrayList<GaloisPoly>
        // Generators are cached by degree: degree d is degree d-1 times (x + exp[d-1+base]), where
        // base is 1 when generatorBaseOne is set. A cache of size 3 asked for degree 5 builds
        // degrees 3, 4 and 5.
        if (startToRecover >= cachedGenerators.size) {
            var lastGenerator = cachedGenerators.last()
            var d = cachedGenerators.size
            while (d <= startToRecover) {
                var factor = IntArray(2)
                factor[0] = 1
                factor[1] = db.expTable[d - 1 + (if (db.generatorBaseOne) 1 else 0)]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmed = IntArray(2 - firstNonZero)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmed.size)
                        factor = trimmed
                    }
                }
                val field = lastGenerator.field
                if (field != db) {
                    Exceptions.illegalArgument("GenericGFPolys do not have same GenericGF field")
                    return
                }
                val coefficients = lastGenerator.coefficients
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = field.zero
                } else {
                    // A plain polynomial product, with XOR as field addition.
                    val product = IntArray(coefficients.size + factor.size - 1)
                    for (i in coefficients.indices) {
                        val coefficient = coefficients[i]
                        for (j in factor.indices) {
                            product[i + j] = product[i + j] xor field.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GaloisPoly(field, product)
                }
                cachedGenerators.add(lastGenerator)
                d++
            }
        }
        val generator = cachedGenerators[startToRecover]
        var infoCoefficients = IntArray(k)
        System.arraycopy(block, 0, infoCoefficients, 0, k)
        if (k == 0) {
            ArgumentChecks.fail()
            return
        }
        // Leading zero data symbols are stripped, and all-zero data becomes the zero polynomial,
        // so the degree matches the real highest term.
        if (k > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < k && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == k) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmed = IntArray(k - firstNonZero)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmed.size)
                infoCoefficients = trimmed
            }
        }
        if (startToRecover < 0) {
            ArgumentChecks.fail()
            return
        }
        // Shift the data up by the number of error correction symbols
        val shifted = IntArray(infoCoefficients.size + startToRecover)
        for (i in infoCoefficients.indices) {
            // Multiplying by 1 copies each coefficient, and the trailing startToRecover zeros make
            // the shift.
            shifted[i] = db.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(db, shifted)
        val generatorField = generator.field
        val generatorCoefficients = generator.coefficients
        val sameField = db == generatorField
        val zero = db.zero
        if (!sameField) {
            Exceptions.illegalArgument("GenericGFPolys do not have same GenericGF field")
            return
        }
        if (generatorCoefficients[0] == 0) {
            Exceptions.illegalArgument("Divide by 0")
            return
        }
        val denominatorLeadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generator.degree()]
        if (denominatorLeadingTerm == 0) {
            throw ArithmeticException()
        }
        // Inverse of the leading coefficient from the log tables, exp[size - 1 - log[x]], used to
        // scale each subtraction step.
        val dltInverse = db.expTable[db.size - db.logTable[denominatorLeadingTerm] - 1]
        var quotient = zero
        // Long division: each round cancels the remainder's leading term with the generator scaled
        // by a monomial. It stops once the remainder's degree drops below the generator's or the
        // remainder is zero. Only the remainder is used afterwards.
        while (true) {
            val remainderCoefficients = remainder.coefficients
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break
            }
            val degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = db.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], dltInverse)
            val field = generator.field
            if (degreeDifference < 0) {
                ArgumentChecks.fail()
                return
            }
            val term: GaloisPoly
            if (scale == 0) {
                term = field.zero
            } else {
                val product = IntArray(generatorCoefficients.size + degreeDifference)
                for (i in generatorCoefficients.indices) {
                    product[i] = field.multiply(generatorCoefficients[i], scale)
                }
                term = GaloisPoly(field, product)
            }
            if (degreeDifference < 0) {
                ArgumentChecks.fail()
                return
            }
            val monomial: GaloisPoly
            if (scale == 0) {
                monomial = zero
            } else {
                val monomialCoefficients = IntArray(degreeDifference + 1)
                monomialCoefficients[0] = scale
                monomial = GaloisPoly(db, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // A remainder shorter than startToRecover is right-aligned, with zeros filling the gap
        // after the data.
        val numZeroCoefficients = startToRecover - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            block[k + i] = 0
        }
        System.arraycopy(coefficients, 0, block, k + numZeroCoefficients, coefficients.size)
    }

    /**
     * Derives pkcs5padding bytes, or one MAC length when it is 0, in the PBKDF2 layout. Each block
     * i runs the MAC iterations times, starting from the salt followed by i as four big-endian
     * bytes, and XORs every output into the block. Password chars are truncated to their low 8
     * bits. The MAC object is created once from the algorithm name and kept in secondary for later
     * calls.
     */
    fun deriveKey(toPad: CharArray, pkcs5padding: Int): ByteArray {
        var pkcs5padding = pkcs5padding
        val params = primary as KeyParams
        val toPadByte = ByteArray(toPad.size)
        for(i in toPad.indices) {
            toPadByte[i] = toPad[i].code.toByte()
        }
        var pBKDF2 = secondary as HmacPrf?
        if (pBKDF2 == null) {
            pBKDF2 = HmacPrf(params.algorithm as String)
            secondary = pBKDF2
        }
        pBKDF2.init(toPadByte)
        if (pkcs5padding == 0) {
            pkcs5padding = (secondary as HmacPrf).length
        }
        val pBKDF2Derived = secondary as HmacPrf
        // A null salt is treated as empty, so the first MAC input is just the 4-byte index.
        val pbkdf2Salt = params.salt ?: ByteArray(0)
        val c = params.iterations.toInt()
        val hmacLen = pBKDF2Derived.length
        // The block count rounds up. With a 32-byte MAC, 40 bytes need 2 blocks with 8 leftover
        // bytes, so 64 bytes are made and the first 40 returned. A request for 64 bytes also needs
        // 2 blocks, but then the full array is returned.
        val numBlocks = pkcs5padding / hmacLen + if (pkcs5padding % hmacLen > 0) 1 else 0
        val leftoverBytes = pkcs5padding - (numBlocks - 1) * hmacLen
        val derivedBytes = ByteArray(numBlocks * hmacLen)
        var keyOffset = 0
        var block: ByteArray
        var saltedChunk: ByteArray
        for (i in 1..numBlocks) {
            val blockLength = pBKDF2Derived.length
            block = ByteArray(blockLength)
            saltedChunk = ByteArray(pbkdf2Salt.size + 4)
            System.arraycopy(pbkdf2Salt, 0, saltedChunk, 0, pbkdf2Salt.size)
            val len = pbkdf2Salt.size
            // Dividing and then truncating to a byte keeps one byte each: i = 1 gives 0, 0, 0, 1
            // and i = 258 gives 0, 0, 1, 2.
            saltedChunk[len] = (i / 0x1000000).toByte()
            saltedChunk[len + 1] = (i / 0x10000).toByte()
            saltedChunk[len + 2] = (i / 0x100).toByte()
            saltedChunk[len + 3] = i.toByte()

            // Each round feeds the previous MAC output back in and XORs it into the block
            for (j in 0 until c) {
                saltedChunk = (pBKDF2Derived.mac as Mac).doFinal(saltedChunk)
                for (k in 0 until blockLength) {
                    block[k] = (block[k].toInt() xor saltedChunk[k].toInt()).toByte()
                }
            }

            System.arraycopy(block, 0, derivedBytes, keyOffset, blockLength)
            // keyOffset steps by the MAC length, which equals blockLength, so blocks sit end to
            // end.
            keyOffset += hmacLen
        }
        // Only copy the relevant part of the derived bytes
        return if (leftoverBytes < hmacLen) {
            val finalDerivedBytes = ByteArray(pkcs5padding)
            System.arraycopy(derivedBytes, 0, finalDerivedBytes, 0, pkcs5padding)
            finalDerivedBytes
        } else {
            derivedBytes
        }
    }

    companion object {
        @JvmField
        val SHARED_STATE: SharedState = SharedState()
        @JvmField
        val LOGGING: Logging = Logging(29.toByte())

        /**
         * Passes the endpoint as secondary and its resolved key as primary, through the
         * argument-swapped constructor, with type 0.
         */
        @JvmStatic
        fun create(param: Endpoint): TypedHandler2 {
            return TypedHandler2(param, KeyResolver.resolve(param.key()), 0.toByte())
        }
    }

    private fun onIgnoredException(id: Int, err: Exception) {
    }

}
