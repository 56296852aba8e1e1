// SuspendLambda and its constructor are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.constraintlayout.widget.ConstraintLayout

import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOBrand

import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.moloco.sdk.internal.MolocoLogger

import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment
import emotion.onekm.utils.SharedPreferenceManager
import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment
import emotion.onekm.ui.shop.ShopBuySubsActivity
import emotion.onekm.ui.shop.ShopMainTabActivity

import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A single suspend lambda of arity two that serves many coroutine bodies, chosen by tag. Payload
 * is the object captured when the lambda was built. Argument is either a second captured object or
 * the value the lambda was invoked with, depending on the tag. Tags 15 to 29 copy the Moloco ads
 * SDK's internals and nothing builds them: they are kept in SubscriptionJobLibraryCopies.kt, out of
 * the build, and throw IllegalArgumentException here.
 */
class SubscriptionJob(
    var argument: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val tag: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves argument null. create and invoke fill it in afterwards for the tags whose second
     * value only arrives when the lambda is called.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, tag: Byte) : this(null, payload, completion, tag)

    /**
     * Each call returns a fresh instance, so the same coroutine body can be started many times
     * without sharing state. For tags that take the call's value, it becomes the new instance's
     * argument. For tags 8, 10, 11, 13 and 14, this instance's argument is copied and the value
     * passed in is dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance resumes this completion with its body's result. The cast is unchecked,
        // because the continuation type is not known until the call.
        val continuation = completion as Continuation<Any?>
        // The copy keeps this tag, so it runs the same branch of invokeSuspend. The payload casts
        // here are to nullable types, so a null payload passes at this point and only fails later,
        // in invokeSuspend's non-null casts.
        val job: SubscriptionJob = when (tag.toInt()) {
            0 -> SubscriptionJob(payload as DetailActivity2?, continuation, 0).also { it.argument = value }
            1 -> SubscriptionJob(payload as BrandListFragment?, continuation, 1).also { it.argument = value }
            2 -> SubscriptionJob(payload as StageEvent?, continuation, 2).also { it.argument = value }
            3 -> SubscriptionJob(payload as EmailVerificationFirstFragment?, continuation, 3).also { it.argument = value }
            4 -> SubscriptionJob(payload as EmailVerificationSecondFragment?, continuation, 4).also { it.argument = value }
            5 -> SubscriptionJob(payload as Function0<*>?, continuation, 5).also { it.argument = value }
            6 -> SubscriptionJob(payload as Function1<*, *>?, continuation, 6).also { it.argument = value }
            7 -> SubscriptionJob(payload as LifecycleCoroutineScopeImpl?, continuation, 7).also { it.argument = value }
            // Tag 8 captured both objects when it was built. The JSON string in argument moves to
            // the copy, and value, the scope passed by invoke, is not kept.
            8 -> SubscriptionJob(argument as String?, payload as MainViewModel?, continuation, 8)
            9 -> SubscriptionJob(payload as PendingWork?, continuation, 9).also { it.argument = value }
            10 -> SubscriptionJob(argument as ArrayList<*>?, payload as SnapshotStateList<*>?, continuation, 10)
            11 -> SubscriptionJob(argument as StateTracker?, payload as LifecycleStage?, continuation, 11)
            12 -> SubscriptionJob(payload as Set<*>?, continuation, 12).also { it.argument = value }
            13 -> SubscriptionJob(argument as ShopBuySubsActivity?, payload as Purchase?, continuation, 13)
            14 -> SubscriptionJob(argument as List<*>?, payload as ShopMainTabActivity?, continuation, 14)
            else -> throw IllegalArgumentException("SubscriptionJob tag $tag is a library copy kept in SubscriptionJobLibraryCopies.kt, out of the build")
        }
        // SuspendLambda.create must return Continuation<Unit>. The object returned is the same
        // instance that invoke then runs.
        return job as Continuation<Unit>
    }

    /**
     * Coroutine builders and flow operators call this with a receiver scope, flow element or
     * snapshot as value and the caller's continuation as completion. Each branch builds a fresh
     * instance, runs its body once through invokeSuspend and returns that body's value as the
     * lambda's result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (tag.toInt()) {
            0 -> {
                // Tags 0 and 1 build the copy here instead of calling create. The effect is the
                // same as create for these tags: payload is kept and value becomes argument.
                val scope = value as TaskScope?
                val continuation = completion as Continuation<Any?>
                val job = SubscriptionJob(payload as DetailActivity2?, continuation, 0)
                job.argument = scope
                job.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val brand = value as AOBrand?
                val continuation = completion as Continuation<Any?>
                val job = SubscriptionJob(payload as BrandListFragment?, continuation, 1)
                job.argument = brand
                job.invokeSuspend(Result.success(Unit))
            }
            // Tag 2 receives a StageEvent, and its Boolean match against the captured event comes
            // back as this call's result.
            2 -> (create(value as StageEvent?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            3 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            4 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            5 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            // Tags 6 and 12 are called with a PreferencesSnapshot rather than a coroutine scope.
            6 -> (create(value as PreferencesSnapshot?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            7 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            // The scope is cast here but create drops it for tag 8, keeping the captured JSON
            // string instead.
            8 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            9 -> {
                (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                    .invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            10 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            11 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            12 -> (create(value as PreferencesSnapshot?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            13 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            14 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJob)
                .invokeSuspend(Result.success(Unit))
            else -> throw IllegalArgumentException("SubscriptionJob tag $tag is a library copy kept in SubscriptionJobLibraryCopies.kt, out of the build")
        }
    }

    /**
     * Runs the body for this instance's tag, using argument and payload as set by the constructor,
     * create or invoke. Every branch calls result.getOrThrow, so an exception delivered on resume
     * is rethrown before any work is done. Tags 3, 4 and 5 cast their scope before that check.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (tag.toInt()) {
            0 -> {
                result.getOrThrow()
                val scope = argument as TaskScope
                val view = payload as DetailActivity2
                // The view model is cast to the offerwall base detail type to reach its
                // postbackCompleted flow.
                val postbackCompleted = (view.detailViewModel() as AOBaseDetailViewModel).postbackCompleted
                // Each completed postback is the screen's result.
                val action: suspend (Unit) -> Unit = { view.consumeResult(it) }
                // launchIn starts collecting in the given scope and returns at once. This body
                // therefore ends while collection continues until that scope is cancelled.
                postbackCompleted.onEach(action).launchIn(scope)
                Unit
            }
            1 -> {
                result.getOrThrow()
                // A null brand leaves the whole header untouched and returns Unit.
                val brand = argument as AOBrand?
                if (brand == null) {
                    Unit
                } else {
                    val fragment = payload as BrandListFragment
                    val mainImage = brand.mainImage
                    // A field counts as present only when it is non-null and StringChecks.isBlank
                    // rejects it. For example, a null title hides brandContentTop and skips
                    // setting brandTitle.
                    val hasMainImage = mainImage != null && !StringChecks.isBlank(mainImage)
                    val iconImage = brand.iconImage
                    val hasIconImage = iconImage != null && !StringChecks.isBlank(iconImage)
                    val title = brand.title
                    val hasTitle = title != null && !StringChecks.isBlank(title)
                    val description = brand.description
                    val hasDescription = description != null && !StringChecks.isBlank(description)
                    (fragment.binding!!.brandMainImage as AppCompatImageView).visibility =
                        if (hasMainImage) View.VISIBLE else View.GONE
                    if (hasMainImage) {
                        // Starts the image download only when a main image is present.
                        // The main image also fills the blurred view behind it; a header gone by
                        // then is left alone.
                        AOImageLoader.downloadFileAsync(brand.mainImage) { bitmap ->
                            fragment.binding?.let {
                                it.brandMainImage.setImageBitmap(bitmap)
                                it.brandMainImageBlur.setImageBitmap(bitmap)
                            }
                        }
                    }
                    (fragment.binding!!.brandContentTop as ConstraintLayout).visibility =
                        if (hasTitle) View.VISIBLE else View.GONE
                    // The icon uses the loader overload that takes its target view, so only
                    // brandIconImage receives that bitmap.
                    if (hasIconImage) {
                        AOImageLoader.downloadFileAsync(
                            brand.iconImage,
                            fragment.binding!!.brandIconImage as AppCompatImageView
                        )
                    }
                    // Title and description are set only when present. An absent one keeps the
                    // view's existing text, and description has no visibility toggle of its own
                    // here.
                    if (hasTitle) {
                        (fragment.binding!!.brandTitle as AOTextView).text = brand.title
                    }
                    if (hasDescription) {
                        (fragment.binding!!.brandDescription as AOTextView).text = brand.description
                    }
                    Unit
                }
            }
            2 -> {
                result.getOrThrow()
                val event = argument as StageEvent
                // Matches only a SettledStageEvent at or before the captured event's position. For
                // example, with a captured position of 3, a settled event at 2 or 3 matches, while
                // any other event type does not match at any position.
                event is SettledStageEvent && event.position <= (payload as StageEvent).position
            }
            3 -> {
                val scope = argument as TaskScope
                result.getOrThrow()
                // Starts FirstFragmentCoroutine for the fragment in the scope that invoke passed,
                // then returns Unit right after the call.
                ExecutionScope.launch(
                    scope, null, null,
                    FirstFragmentCoroutine(payload as EmailVerificationFirstFragment, null, 1), 3
                )
                Unit
            }
            4 -> {
                val scope = argument as TaskScope
                result.getOrThrow()
                // Follows the same pattern as tag 3, but for the second verification fragment,
                // using EmailVerificationLambda.
                ExecutionScope.launch(
                    scope, null, null,
                    EmailVerificationLambda(payload as EmailVerificationSecondFragment, 1), 3
                )
                Unit
            }
            5 -> {
                val scope = argument as TaskScope
                result.getOrThrow()
                // The scope's context supplies the job whose completion the interrupt handler is
                // attached to.
                val context = scope.coroutineContext
                val function = payload as Function0<*>
                // Runs the block on this thread; cancelling the scope's job interrupts it.
                try {
                    val call = InterruptibleCall()
                    // The call object is registered as a completion handler of the scope's job
                    // through JobUtils, with true as the second argument. The returned handle is
                    // stored on the call.
                    call.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.jobOf(context), true, call)
                    // Reads the call's state field with a volatile read through Unsafe. A nonzero
                    // state other than 2 or 3 goes to InterruptibleCall.invalidState. States 2 and
                    // 3 fall through to the block. State 0 is compare-and-set to 0, and the loop
                    // retries if that fails.
                    while (true) {
                        val unsafe = UnsafeHolder.unsafe
                        val offset = InterruptibleCall.STATE_OFFSET
                        val state = unsafe.getIntVolatile(call, offset)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleCall.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!unsafe.compareAndSwapInt(call, offset, state, 0)) {
                            continue
                        }
                        // Because clearInterrupt is in the finally clause, it runs after the block
                        // whether the block returns or throws. The block's return value is this
                        // lambda's result.
                        try {
                            return function.invoke()
                        } finally {
                            call.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt that reaches the block surfaces as a CancellationException with
                    // the InterruptedException as its cause, so the caller sees a cancellation
                    // rather than a bare thread interrupt.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            6 -> {
                result.getOrThrow()
                // Passes the snapshot to the captured function and discards the function's return
                // value, so this body's result is Unit.
                val preferences = argument as PreferencesSnapshot
                (payload as Function1<Any?, *>).invoke(preferences)
                Unit
            }
            7 -> {
                result.getOrThrow()
                val scope = argument as TaskScope
                val lifecycleScope = payload as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // The comparison follows enum order, and every state except DESTROYED is at least
                // INITIALIZED. The lifecycle scope therefore registers as an observer unless the
                // lifecycle is already destroyed. In that case the received scope's job is
                // cancelled instead.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }
            8 -> {
                result.getOrThrow()
                var showNotice = false
                try {
                    // The argument is parsed as JSON into RequestParams. The notice qualifies only
                    // when the "notice" key exists and holds a non-empty array.
                    val json = Gson().fromJson(argument as String, RequestParams::class.java)
                    if (json.members.containsKey("notice") && json.getArray("notice").elements.size > 0) {
                        // The stored value is a millisecond time until which the notice is
                        // skipped, and 0 means nothing is stored. For example, a stored 1000 with
                        // a current time of 2000 shows the notice, while a stored 5000 with a
                        // current time of 2000 hides it.
                        val skipUntil = (payload as MainViewModel).getApplication<Application>()
                            .getSharedPreferences("MainNotice", Context.MODE_PRIVATE)
                            .getLong("main_notice_skip_today_ms", 0L)
                        if (skipUntil == 0L || skipUntil <= System.currentTimeMillis()) {
                            showNotice = true
                        }
                    }
                } catch (e: Exception) {
                    // Unreadable notice data: the notice is not shown.
                }
                // Returned as the lambda's Boolean result. A parse failure, a missing key or an
                // empty array all yield false.
                showNotice
            }
            9 -> {
                result.getOrThrow()
                argument as TaskScope
                throw NullPointerException()
            }
            10 -> {
                result.getOrThrow()
                // Walks the items by index. The first non-null item calls ListChecks.fail and ends
                // the body with null instead of Unit. Each null item adds a null to the list only
                // if the list holds none, so three null items add a single null to a list without
                // one and add nothing to a list that already has one.
                val items = argument as ArrayList<*>
                val list = payload as SnapshotStateList<Any?>
                val size = items.size
                for (index in 0 until size) {
                    if (items[index] != null) {
                        ListChecks.fail()
                        return null
                    }
                    if (!list.contains(null)) {
                        list.add(null)
                    }
                }
                Unit
            }
            11 -> {
                result.getOrThrow()
                val tracker = argument as StateTracker
                // The target state is set before update is called, so update works from the new
                // stage.
                tracker.targetState = payload as LifecycleStage
                tracker.update()
                Unit
            }
            12 -> {
                result.getOrThrow()
                // Collects the name of each key stored in the snapshot. The list's initial
                // capacity comes from CollectionHelpers.sizeOrDefault, with 10 passed as its
                // second argument.
                val keys = (argument as PreferencesSnapshot).map.keys
                val names = ArrayList<String>(CollectionHelpers.sizeOrDefault(keys, 10))
                for (key in keys as Iterable<PreferenceKey>) {
                    names.add(key.name)
                }
                val keysToMigrate = payload as Set<*>
                // The shared empty set matches unconditionally; otherwise any key not yet stored matches.
                if (keysToMigrate === EmptyKeySet.INSTANCE) {
                    true
                } else {
                    var missing = false
                    // The result is true as soon as any name in the set is missing from the stored
                    // names. For example, {a, b} against stored {a} gives true, and against stored
                    // {a, b, c} gives false. An empty set that is not the shared instance gives
                    // false.
                    if (!keysToMigrate.isEmpty()) {
                        val iterator = keysToMigrate.iterator()
                        while (iterator.hasNext()) {
                            // Each element is cast to String, so a non-string element throws
                            // ClassCastException.
                            if (!names.contains(iterator.next() as String)) {
                                missing = true
                                break
                            }
                        }
                    }
                    missing
                }
            }
            13 -> {
                result.getOrThrow()
                val activity = argument as ShopBuySubsActivity
                val purchase = payload as Purchase
                // The activity is given the purchase captured at construction. The value this
                // lambda was called with was dropped by create.
                activity.requestPurchaseVerification(purchase)
                Unit
            }
            14 -> {
                result.getOrThrow()
                val purchases = argument as List<Purchase>
                val activity = payload as ShopMainTabActivity
                // Only each purchase's first product ID is used, so an empty products list throws
                // on indexing.
                for (purchase in purchases) {
                    val productId = purchase.products[0]
                    // Login info and the serial ID are loaded again for every purchase. A missing
                    // serial ID becomes an empty string, while a null userId throws at the
                    // non-null assertion below.
                    val userId = AppPrefs.loadLoginInfo(activity).userId
                    val storedId = SharedPreferenceManager.getSerialId(activity) ?: ""
                    val products = ShopProducts.dataPair
                    var match: Triple<*, *, *>? = null
                    var index = 0
                    // Scans the first five entries of ShopProducts.dataPair for one whose first
                    // element equals the product ID, and stops at the first match. For example, a
                    // product that matches entry 2 ends the scan there. A purchase with no match
                    // is skipped without verification.
                    while (index < 5) {
                        if (products[index].first == productId) {
                            match = products[index]
                            break
                        }
                        index++
                    }
                    if (match != null) {
                        val repository = activity.viewModel
                        // Verification receives event parameters built from the user ID, the
                        // serial ID, the purchase and the matched triple. It also receives a
                        // TypedHandler2 built with the view model, the purchase and false.
                        AppUtil.verifyPurchase(
                            ShopMainViewModel.buildEventParams(userId!!, storedId, purchase, match as Triple<String, String, String>),
                            TypedHandler2(29, repository, purchase, false)
                        )
                    }
                }
                Unit
            }
            else -> throw IllegalArgumentException("SubscriptionJob tag $tag is a library copy kept in SubscriptionJobLibraryCopies.kt, out of the build")
        }
    }
}
