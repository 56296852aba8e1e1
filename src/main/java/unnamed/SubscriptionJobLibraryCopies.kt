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
/**
 * SubscriptionJob's tags 15 to 29, the Moloco ads SDK's coroutine bodies (its event services,
 * revenue reporting, bid and ad renderer internals, MRAID and VAST players), which copy library
 * internals and that nothing in the app builds. Moved unchanged out of SubscriptionJob.kt, whose
 * kept tags throw IllegalArgumentException for these; the file stays out of the build
 * (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
class SubscriptionJobLibraryCopies(
    var argument: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val tag: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * This constructor leaves argument null. Tags 18, 21, 24, 25 and 29 are built through it in
     * create, and create then sets argument to the value passed in, so their bodies read that
     * value as their argument.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, tag: Byte) : this(null, payload, completion, tag)

    /**
     * Builds a fresh instance for the same tag and copies argument and payload into it, cast to
     * the types that tag's body expects. Each target type is nullable, so null passes every cast.
     * A stored value of another type fails here with ClassCastException, before the body runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion is cast unchecked to Continuation<Any?> so it can be handed to the
        // primary constructor.
        val continuation = completion as Continuation<Any?>
        // Tags 15 to 28 are matched one by one. Any other byte, including values outside 15..29,
        // falls to else and is built as tag 29.
        val job: SubscriptionJobLibraryCopies = when (tag.toInt()) {
            // Tags 15, 16, 17, 19, 20, 22, 23 and 26 to 28 keep their stored argument and ignore
            // the value passed to create. For example, tag 15 keeps its event name string whatever
            // scope it is invoked with.
            15 -> SubscriptionJobLibraryCopies(argument as String?, payload as String?, continuation, 15)
            16 -> SubscriptionJobLibraryCopies(
                argument as LifecycleHandle?,
                payload as com.moloco.sdk.internal.ilrd.e?,
                continuation,
                16
            )
            17 -> SubscriptionJobLibraryCopies(argument as com.moloco.sdk.internal.ilrd.e?, payload as String?, continuation, 17)
            // For tag 18, the value given to create becomes the argument, replacing the stored
            // one. That value is the revenue event cast at invoke.
            18 -> SubscriptionJobLibraryCopies(payload as com.moloco.sdk.internal.ilrd.n?, continuation, 18).also { it.argument = value }
            19 -> SubscriptionJobLibraryCopies(argument as com.moloco.sdk.internal.ortb.d?, payload as String?, continuation, 19)
            20 -> SubscriptionJobLibraryCopies(argument as com.moloco.sdk.internal.publisher.m0?, payload as String?, continuation, 20)
            21 -> SubscriptionJobLibraryCopies(
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c?,
                continuation,
                21
            ).also { it.argument = value }
            22 -> SubscriptionJobLibraryCopies(
                argument as List<*>?,
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i?,
                continuation,
                22
            )
            23 -> SubscriptionJobLibraryCopies(
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l?,
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a?,
                continuation,
                23
            )
            24 -> SubscriptionJobLibraryCopies(
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m?,
                continuation,
                24
            ).also { it.argument = value }
            25 -> SubscriptionJobLibraryCopies(payload as MraidController?, continuation, 25).also { it.argument = value }
            26 -> SubscriptionJobLibraryCopies(argument as com.facebook.c0?, payload as String?, continuation, 26)
            27 -> SubscriptionJobLibraryCopies(
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e?,
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.g?,
                continuation,
                27
            )
            28 -> SubscriptionJobLibraryCopies(
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d?,
                payload as String?,
                continuation,
                28
            )
            else -> SubscriptionJobLibraryCopies(payload as AdEventHandler?, continuation, 29).also { it.argument = value }
        }
        // The new instance is a Continuation through SuspendLambda, so it is returned directly as
        // the continuation for the coroutine machinery.
        return job as Continuation<Unit>
    }

    /**
     * Entry point as a two-argument function. Each tag casts the value to the type its create
     * expects, builds a fresh instance through create with the completion, and runs that
     * instance's body once with a successful Unit result. The cast only checks the type for tags
     * that keep their stored argument, since create ignores the value for them.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (tag.toInt()) {
            // For tag 15, the scope only has to be a TaskScope or null, because create discards
            // it.
            15 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            16 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            17 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            // Tag 18 receives the revenue event as its value. create stores it as the argument
            // that the body logs and hands to the launched task.
            18 -> (create(value as com.moloco.sdk.internal.ilrd.l?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            19 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            20 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            // Tag 21's TaskScope value becomes its argument and is the scope both launches in its
            // body use.
            21 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            // Tag 22 is invoked with Unit as its value, which create does not keep.
            22 -> (create(value as Unit?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            23 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            // Tag 24 receives an ad event as its value, and create stores it as the argument its
            // body compares against the known events.
            24 -> (create(
                value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?,
                completion as Continuation<*>
            ) as SubscriptionJobLibraryCopies).invokeSuspend(Result.success(Unit))
            // Tag 25 receives an e0 event, which create stores as the argument. Its a value is
            // then forwarded to the controller's bridge.
            25 -> (create(
                value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0?,
                completion as Continuation<*>
            ) as SubscriptionJobLibraryCopies).invokeSuspend(Result.success(Unit))
            26 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            27 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            28 -> (create(value as TaskScope?, completion as Continuation<*>) as SubscriptionJobLibraryCopies)
                .invokeSuspend(Result.success(Unit))
            else -> (create(
                value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?,
                completion as Continuation<*>
            ) as SubscriptionJobLibraryCopies).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs the body for this instance's tag. Every branch calls result.getOrThrow first, so a
     * failed Result is rethrown before any work is done. Tag 24 is the one exception: it casts its
     * payload before that call. No branch suspends, so each returns its value directly. That is
     * Unit for side-effect tags, j's result for 17, the wrapped response for 19, the text or null
     * for 20, and null on the unmatched paths of 15 and 24.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (tag.toInt()) {
            // Tag 15 looks only at the first element of b.b's iterator. If the collection is
            // empty, it returns Unit. If the first element is null, it calls f with the event name
            // and then throws NullPointerException. If the first element is not null, it calls
            // ListChecks.fail and yields null should that call return.
            15 -> {
                result.getOrThrow()
                val listeners = com.moloco.sdk.acm.services.b.b
                val eventName = argument as String
                val iterator = listeners.iterator()
                if (!iterator.hasNext()) {
                    Unit
                } else {
                    if (iterator.next() == null) {
                        com.moloco.sdk.acm.services.b.f(eventName)
                        throw NullPointerException()
                    }
                    ListChecks.fail()
                    null
                }
            }
            16 -> {
                // Tag 16 registers the stored e instance as an observer on the lifecycle handle.
                // Both values must be non-null, or the non-null casts throw before addObserver
                // runs.
                result.getOrThrow()
                (argument as LifecycleHandle).addObserver(payload as com.moloco.sdk.internal.ilrd.e)
                Unit
            }
            17 -> {
                result.getOrThrow()
                // Returns whatever j returns for the service's h field and the given string.
                com.moloco.sdk.internal.ilrd.j((argument as com.moloco.sdk.internal.ilrd.e).h, payload as String)
            }
            18 -> {
                result.getOrThrow()
                val event = argument as com.moloco.sdk.internal.ilrd.l
                // The event is logged through its toString.
                MolocoLogger.info("IlrdService", "Revenue event: $event")
                // The n payload's c field must hold an e instance. That instance's a field
                // supplies the scope, and a(service, event, null) builds the task that is
                // launched.
                val service = (payload as com.moloco.sdk.internal.ilrd.n).c as com.moloco.sdk.internal.ilrd.e
                val scope = service.a
                val task = com.moloco.sdk.internal.ilrd.a(service, event, null)
                // Launched in the service's own scope with an empty extra context, so the task is
                // not a child of this coroutine.
                ExecutionScope.launch(scope, EmptyCoroutineContext, CoroutineStart.DEFAULT, task, 0)
                Unit
            }
            19 -> {
                result.getOrThrow()
                // The SerializationFailure catch must stay ahead of the Exception catch so it
                // keeps its own error detail. CancellationException is rethrown so cancellation is
                // never reported as a parse error.
                val response: com.moloco.sdk.internal.e0 = try {
                    // Tag 19 decodes the JSON payload with the codec held in d's a field against
                    // z's serializer, then converts the decoded value through f.a.
                    val codec = (argument as com.moloco.sdk.internal.ortb.d).a
                    val json = payload as String
                    val bid = com.moloco.sdk.internal.ortb.f.a(
                        codec.decode(
                            json,
                            com.moloco.sdk.internal.ortb.model.z.Companion.serializer()
                        ) as com.moloco.sdk.internal.ortb.model.z
                    )
                    // A decoded bid is wrapped as d0, and every failure path is wrapped as c0.
                    com.moloco.sdk.internal.d0(bid)
                } catch (e: SerializationFailure) {
                    // A decode failure reported as SerializationFailure is turned into c0 through
                    // b using only its detail. Any other Exception goes through a with the whole
                    // exception.
                    com.moloco.sdk.internal.c0(com.moloco.sdk.internal.ortb.b(e.detail))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    com.moloco.sdk.internal.c0(com.moloco.sdk.internal.ortb.a(e))
                }
                // The wrapped result is returned as the coroutine's value. Cancellation never
                // reaches this line, because it was rethrown above.
                response
            }
            20 -> {
                result.getOrThrow()
                MolocoLogger.debug(
                    "Base64GzippedBidProcessor",
                    "Starting bid response pre-process with base64 decode and gunzip"
                )
                // Tag 20 takes the raw bid response text and returns it base64-decoded and
                // gunzipped as UTF-8 text, or null when either step fails.
                val response = payload as String
                // Stays null unless both the base64 decode and the gunzip succeed, so non-base64
                // or non-gzip input yields null instead of an exception.
                var processed: String? = null
                try {
                    // Base64.DEFAULT accepts standard base64 with line breaks.
                    val bytes = Base64.decode(response, Base64.DEFAULT)
                    MolocoLogger.debug("Base64GzippedBidProcessor", "Base64 decoded bidresponse: $bytes")
                    val stream = ByteArrayInputStream(bytes)
                    val gzipStream = GZIPInputStream(stream, 2048)
                    val builder = StringBuilder()
                    // Reads 2048 bytes at a time, the same size as the gzip stream's internal
                    // buffer.
                    val buffer = ByteArray(2048)
                    // Unzip failures are logged and leave processed null. The finally block closes
                    // both streams on either path.
                    val unzipped = try {
                        while (true) {
                            // read may return fewer bytes than the buffer holds, so only the first
                            // read bytes are turned into text. It returns -1 only at the end of
                            // the decompressed data.
                            val read = gzipStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            // Each chunk is decoded as UTF-8 on its own and appended in read
                            // order.
                            builder.append(String(buffer, 0, read, Charsets.UTF_8))
                        }
                        true
                    } catch (e: Exception) {
                        MolocoLogger.warn(
                            "Base64GzippedBidProcessor",
                            "Failed to unzip bidresponse, perhaps a non-gzipped response"
                        )
                        false
                    } finally {
                        stream.close()
                        gzipStream.close()
                    }
                    // processed is set only when the read loop ran to the end of the stream. If
                    // reading failed partway, the text gathered in builder is dropped.
                    if (unzipped) {
                        processed = builder.toString()
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn(
                        "Base64GzippedBidProcessor",
                        "Failed to base64 decode bidresponse, perhpas a non-base64 encoded response"
                    )
                }
                // The processed text, or null, is logged at debug level before it is returned.
                MolocoLogger.debug(
                    "Base64GzippedBidProcessor",
                    StringConcat.concat("Processed bidresponse: ", processed)
                )
                processed
            }
            // Tag 21 starts two b tasks for the renderer on the given TaskScope; they differ only
            // in their last argument. It then builds the ad layout from the renderer's g and i
            // fields.
            21 -> {
                result.getOrThrow()
                val scope = argument as TaskScope
                val renderer = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c
                // Both launches pass null for the extra context and start mode and leave the
                // scope's coroutine running. This branch goes on to the layout without waiting for
                // either task.
                ExecutionScope.launch(
                    scope, null, null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b(renderer, null, 0), 3
                )
                ExecutionScope.launch(
                    scope, null, null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b(renderer, null, 1), 3
                )
                // adView is assigned only after the watermark has been applied to the new layout.
                val layout: FrameLayout = com.facebook.c.c(renderer.g, renderer.i)
                (renderer.watermark as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s).b(layout)
                renderer.adView = layout
                Unit
            }
            22 -> {
                result.getOrThrow()
                // All jobs in the list are cancelled before close is triggered.
                val iterator = (argument as List<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as Job).cancel(null)
                }
                // The log line is written only after the loop has cancelled every job in the list.
                // A list element that is not a Job fails the cast and stops the loop.
                MolocoLogger.info("TemplateFullscreenAd", "Calling close()")
                com.facebook.appevents.k.o()
                // The follow-up runnable is posted on the main thread one second later, whatever
                // thread this runs on.
                val handler = Handler(Looper.getMainLooper())
                val fullscreenAd = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i
                // The runnable built from e with the fullscreen ad is posted through the handler
                // built on the main looper above.
                handler.postDelayed(com.facebook.e(fullscreenAd, 6), 1000L)
                Unit
            }
            23 -> {
                result.getOrThrow()
                // Tag 23 measures the volume that holds the VAST asset file and stores a usage
                // level on the player's l field.
                val player = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l
                val file: File = (payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a).a.b
                var stats: com.moloco.sdk.internal.utils.d? = null
                try {
                    val parent = file.parent
                    // When the file has no parent directory, its own path is queried instead.
                    val fs = StatFs(parent ?: file.absolutePath)
                    // The stats are built with the volume's available bytes first and its total
                    // bytes second.
                    stats = com.moloco.sdk.internal.utils.d(fs.availableBytes, fs.totalBytes)
                } catch (e: Exception) {
                    // Storage stats unavailable: no usage level.
                }
                // Rates the used share of the volume as low, medium or high.
                var usage: String? = null
                // When the stats call failed, usage stays null and the player's level is cleared
                // to null.
                if (stats != null) {
                    // total is the volume size and stats.a is its free space, so total minus a is
                    // the used space that the percentage below is based on.
                    val total = stats.b
                    // Used share of the volume in whole percent, truncated. For example, 30 GB
                    // free of 100 GB gives 70, which is "medium", and 74.9 is cut to 74, which is
                    // also "medium". A total of 0 gives no level.
                    val percent: Int? = if (total > 0L) ((total - stats.a) * 100L / total).toInt() else null
                    if (percent != null) {
                        // Below 50 is "low", 50 to 74 is "medium", and 75 or more is "high".
                        usage = if (percent < 50) "low" else if (percent < 75) "medium" else "high"
                    }
                }
                // The level is assigned on every path, so a failed stats call overwrites any
                // earlier level with null.
                player.l = usage
                Unit
            }
            24 -> {
                // The payload must be an m instance. It is then used through the d type. Because
                // this cast runs before getOrThrow, a payload of the wrong type fails even when
                // the result itself is a failure.
                val renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.d =
                    payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m
                result.getOrThrow()
                val event = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                // Maps ad events to listener calls. b.g reports true, b.b reports false, a.a calls
                // b(), and a c event forwards its value. b.h and the listed b events are ignored.
                // Any other event ends the branch with null. A null listener means nothing is
                // called.
                if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g) {
                    val adShowListener =
                        renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p?
                    adShowListener?.a(true)
                } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h) {
                    if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b) {
                        val adShowListener =
                            renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p?
                        adShowListener?.a(false)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a) {
                        // In these two branches the listener is cast to p but held as h, so only
                        // h's b and a(value) calls are used.
                        val adShowListener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h? =
                            renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p?
                        adShowListener?.b()
                    } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) {
                        val adShowListener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h? =
                            renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p?
                        adShowListener?.a(event.a)
                    } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e &&
                        event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a &&
                        event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c &&
                        event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f &&
                        event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d
                    ) {
                        // The return leaves invokeSuspend itself with null, skipping the Unit at
                        // the end of this branch.
                        BranchChecks.unmatched()
                        return null
                    }
                }
                Unit
            }
            25 -> {
                result.getOrThrow()
                val event = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0
                ((payload as MraidController).bridge as com.facebook.c0).e(event.a)
                Unit
            }
            26 -> {
                // Tag 26 runs the payload as script by loading a javascript: URL in the WebView
                // held in c0's b field. The text is joined as is, so a payload of foo() loads
                // javascript:foo().
                result.getOrThrow()
                ((argument as com.facebook.c0).b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e)
                    .loadUrl("javascript:" + (payload as String))
                Unit
            }
            27 -> {
                // Tag 27 sets whether media in the template WebView waits for a user gesture,
                // chosen by the handler type in the payload.
                result.getOrThrow()
                val webView: WebView =
                    argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e
                val settings = webView.settings
                val handler =
                    payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.g
                // MRAID content needs a user gesture before media plays, and VIDEO content does
                // not. Any other handler keeps the WebView's current setting.
                settings.mediaPlaybackRequiresUserGesture = when (handler) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.g.MRAID -> true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.g.VIDEO -> false
                    else -> webView.settings.mediaPlaybackRequiresUserGesture
                }
                Unit
            }
            28 -> {
                // Tag 28 passes the payload string to the a method of the a field on the d
                // handler.
                result.getOrThrow()
                (argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d).a
                    .a(payload as String)
                Unit
            }
            else -> {
                // Tag 29, and any tag create mapped to it, hands the ad event in argument to the
                // AdEventHandler payload and returns Unit. A stray tag therefore needs an ad event
                // argument and an AdEventHandler payload.
                result.getOrThrow()
                val event = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                (payload as AdEventHandler).invoke(event)
                Unit
            }
        }
    }
}
