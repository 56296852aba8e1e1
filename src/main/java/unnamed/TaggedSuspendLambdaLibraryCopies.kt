/*
 * Runs one of several short library tasks behind a single suspend lambda: the byte tag chooses the
 * work and the payload holds the object it acts on. A caller builds an instance with a payload and
 * a tag. invoke checks its first argument's type, gets a fresh instance from create bound to the
 * given continuation, and runs invokeSuspend at once. invokeSuspend never suspends: each branch
 * either returns a value it computes or falls through to Unit. Any tag without its own branch
 * takes the Application branch in all three methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import emotion.onekm.utils.location.GPSManager

import android.app.Application
import android.content.Context
import android.util.Base64

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import org.json.JSONObject

/**
 * TaggedSuspendLambda.2.kt's tags that copy library internals (a callable, a disk cache, ad geo
 * lookups, Moloco and Facebook SDK internals, the offerwall's link router, the licence list) and that
 * nothing in the app constructs, moved unchanged out of it; its app and offerwall tags stand in
 * TaggedSuspendLambda.kt.
 */
class TaggedSuspendLambdaLibraryCopies(
    @JvmField val payload: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val tag: Byte
) : SuspendLambda(2, completion as kotlin.coroutines.Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Ignores value and copies payload and tag into a new instance bound to completion, so each
     * run gets its own continuation. The per-tag cast throws ClassCastException if the payload has
     * the wrong type. For example, tag 4 or 20 goes to the else branch, which casts payload to
     * Application and sets tag 23.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = when (tag.toInt()) {
        2 -> TaggedSuspendLambdaLibraryCopies(payload as Callable<*>, completion, 2)
        3 -> TaggedSuspendLambdaLibraryCopies(payload as DiskCache, completion, 3)
        5 -> TaggedSuspendLambdaLibraryCopies(payload as Context, completion, 5)
        6 -> TaggedSuspendLambdaLibraryCopies(payload as ResultHolder, completion, 6)
        7 -> TaggedSuspendLambdaLibraryCopies(payload as LinkRouter, completion, 7)
        8 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.acm.eventprocessing.h, completion, 8)
        9 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.acm.services.a, completion, 9)
        10 -> TaggedSuspendLambdaLibraryCopies(payload as com.facebook.login.k, completion, 10)
        11 -> TaggedSuspendLambdaLibraryCopies(payload as String, completion, 11)
        12 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.internal.error.crash.b, completion, 12)
        13 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.internal.ilrd.n, completion, 13)
        14 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.internal.services.init.h, completion, 14)
        15 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g0, completion, 15)
        16 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.internal.c0, completion, 16)
        17 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g, completion, 17)
        18 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b, completion, 18)
        19 -> TaggedSuspendLambdaLibraryCopies(payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f, completion, 19)
        22 -> TaggedSuspendLambdaLibraryCopies(payload as ViewStateHolder, completion, 22)
        else -> TaggedSuspendLambdaLibraryCopies(payload as Application, completion, 23)
    }

    /**
     * Each branch casts p1 only to check its type, because create does not use it. It then runs
     * the new instance's body directly with a success result that the body never reads. Tag 7
     * skips create and builds the instance from payload and p2, so p1 is not checked there. Tag 6
     * expects a ResultHolder and tag 16 an Emitter, not a CollectScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (tag.toInt()) {
        2 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        3 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        5 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        6 -> (create(p1 as ResultHolder, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        7 -> TaggedSuspendLambdaLibraryCopies(payload as LinkRouter, p2 as kotlin.coroutines.Continuation<*>, 7).invokeSuspend(Result.success(Unit))
        8 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        9 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        10 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        11 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        12 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        13 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        14 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        15 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        16 -> (create(p1 as Emitter, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        17 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        18 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        19 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        22 -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as CollectScope, p2 as kotlin.coroutines.Continuation<*>) as TaggedSuspendLambdaLibraryCopies).invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches on tag. Returning branches give the caller their value; all others reach the
     * final return of Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (tag.toInt()) {
            2 -> return (payload as Callable<*>).call()
            3 -> {
                val payload = payload as DiskCache
                // Holding the cache's monitor keeps the trim, the count check and the rebuild from
                // interleaving with any other code that locks the same cache.
                synchronized(payload) {
                    // Nothing is done for a cache that is not yet initialized or is already
                    // closed.
                    if (!payload.initialized || payload.closed) {
                    } else {
                        try {
                            payload.trimToSize()
                        } catch (e: IOException) {
                            // A failed trim is recorded in a flag rather than rethrown, and the
                            // rebuild check below still runs.
                            payload.trimFailed = true
                        }
                        try {
                            // The journal is rebuilt only once redundantOpCount reaches 2000: a
                            // count of 1999 skips it, while 2000 or more calls rebuildJournal.
                            if (payload.redundantOpCount >= 2000) {
                                payload.rebuildJournal()
                            }
                        } catch (e2: IOException) {
                            // On a failed rebuild the flag is set and journalWriter is replaced by
                            // an ErrorWrapper over a BlackholeSink, so the task still ends without
                            // throwing.
                            payload.rebuildFailed = true
                            payload.journalWriter = ErrorWrapper(BlackholeSink())
                        }
                    }
                }
            }
            5 -> {
                // Reads the location for the payload context and passes its first two elements to
                // GeoTagger. A result with fewer than two elements throws an index exception here.
                val coordinates = GPSManager.getInstance().getLocation(payload as Context)
                return GeoTagger.resolve(payload as Context, coordinates[0], coordinates[1])
            }
            // Hands back the payload itself unchanged.
            6 -> return payload as ResultHolder
            7 -> {
                val linkRouter = payload as LinkRouter
                // Starts CoroutineWorker2 in the scope tied to the router and returns Unit without
                // waiting for the launched job.
                CoroutineScopesKt.launch(ViewUtils.scopeOf(linkRouter), null, null, CoroutineWorker2(linkRouter, null, 1), 3)
            }
            8 -> ((payload as com.moloco.sdk.acm.eventprocessing.h).a as com.facebook.internal.y).a()
            9 -> (payload as com.moloco.sdk.acm.services.a).a.a()
            10 -> {
                val payload = payload as com.facebook.login.k
                // compareAndSet lets only the first run log and register, even when runs overlap;
                // later runs see true and do nothing.
                if ((payload.c as AtomicBoolean).compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.b.b("ApplicationLifecycleTrackerServiceImpl", "Start observing application lifecycle events")
                    (payload.a as Interceptor2).register(payload.b_3 as com.moloco.sdk.acm.services.a)
                }
            }
            // The text is split on ':' and element 1 is split on '.'. Element 1 of that is
            // Base64-decoded with flags 0, so 'v1:aaa.bbb.ccc' yields the bytes of 'bbb'.
            11 -> return try {
                // The token's middle JWT segment carries the expiry under "exp".
                val bytes = Base64.decode(TextSplitter.splitOnStrings(TextSplitter.splitOnChars(payload as String, charArrayOf(':'))[1] as String, arrayOf("."), 0, 6)[1] as String, 0)
                val json = CharsetUtils.bytesToString(bytes)
                // The exp value, read as a long, goes into the success result.
                com.moloco.sdk.internal.d0(com.moloco.sdk.internal.bidtoken.a(JSONObject(json).getLong("exp")))
            } catch (e3: Exception) {
                // Any failure lands here and yields the error result with the exception text and
                // -1. Examples are a missing ':' or '.', bad Base64, invalid JSON or no exp key.
                com.moloco.sdk.internal.c0(com.moloco.sdk.internal.r(e3.toString(), -1))
            }
            12 -> {
                val payload = payload as com.moloco.sdk.internal.error.crash.b
                // The handler is swapped in only while b is null. The previous default handler is
                // saved into b first, so later runs find b set and leave the chain as is.
                if (payload.b == null) {
                    payload.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a(payload))
                }
            }
            13 -> {
                val ilrdService = payload as com.moloco.sdk.internal.ilrd.n
                val collection = (ilrdService.d as LazyEnumMap<*>).value as List<*>
                // The state from each subscription's d() decides its path. An o logs the failure
                // and skips, a q tries to subscribe, and a p is passed over. Any other type ends
                // the whole loop through noBranchMatched and returns null.
                for (obj in collection) {
                    val subscription = obj as com.moloco.sdk.internal.ilrd.m
                    val value = subscription.d().value as com.moloco.sdk.internal.ilrd.r
                    if (value is com.moloco.sdk.internal.ilrd.o) {
                        MolocoLogger.warn("IlrdService", "Failed to subscribe to " + subscription.a() + " ILRD: " + value.a)
                        continue
                    }
                    if (value is com.moloco.sdk.internal.ilrd.q) {
                        val subscribeResult = subscription.b()
                        val error = subscribeResult.exceptionOrNull()
                        if (error != null) {
                            MolocoLogger.warn("IlrdService", "Failed to subscribe to " + subscription.a() + " ILRD: " + error)
                        }
                        // Only a successful subscribe is added to the service's set and collected
                        // through a Timer on the service's context; a failure is just logged.
                        if (subscribeResult.isSuccess) {
                            (ilrdService.e as MutableSet<com.moloco.sdk.internal.ilrd.m>).add(subscription)
                            ApiConfig.collectIn(Timer(subscription.c(), SubscriptionJob(ilrdService, null, 18), 2), ilrdService.a as CoroutineContextHolder)
                        }
                        continue
                    }
                    if (value !is com.moloco.sdk.internal.ilrd.p) {
                        BranchErrors.noBranchMatched()
                        return null
                    }
                }
            }
            // Clears every entry through the editor and writes it synchronously with commit. The
            // boolean it returns is dropped, and the branch yields Unit.
            14 -> (payload as com.moloco.sdk.internal.services.init.h).a.edit().clear().commit()
            15 -> {
                val fullscreenAd = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g0
                // The creative type is computed, stored in g, logged and returned to the caller.
                val creativeType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0.a(fullscreenAd.c.a)
                fullscreenAd.g = creativeType
                MolocoLogger.debug("AggregatedFullscreenAd", "Native ad resolved creativeType: " + creativeType)
                return creativeType
            }
            16 -> {
            }
            17 -> {
                val companionAd = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                val tracker = companionAd.k as com.moloco.sdk.internal.ilrd.n
                // Pending URLs are sent once and the field is then set to null, so a second run
                // skips the send but still calls a with the same argument.
                val pendingUrls = tracker.d as ArrayList<String>?
                if (pendingUrls != null) {
                    (tracker.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1).a(pendingUrls, null, null, null)
                    tracker.d = null
                }
                companionAd.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c.a)
            }
            18 -> {
                val decAd = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b
                val tracker = decAd.e
                // As with the companion ad, pending URLs are sent once and cleared. DisplayStarted
                // is then launched on the ad's scope without waiting.
                val pendingUrls = tracker.c as List<String>?
                if (pendingUrls != null) {
                    (tracker.f as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1).a(pendingUrls, null, null, null)
                    tracker.c = null
                }
                val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a.DisplayStarted
                CoroutineScopesKt.launch(decAd.c, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(decAd, event, null, 2), 3)
            }
            19 -> (payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f).a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b.c)
            22 -> {
                val viewStateHolder = payload as ViewStateHolder
                // Launches the load only while state does not already hold LoadedLicenses, so runs
                // after loading do nothing.
                if (viewStateHolder.state.value !is LoadedLicenses) {
                    CoroutineScopesKt.launch(ViewModelScopes.scopeOf(viewStateHolder), null, null, a0(viewStateHolder, null, 13), 3)
                }
            }
            else -> return ApiConfig.fromApplication(payload as Application)
        }
        // Reached by tags 3, 7, 8, 9, 10, 12, 14, 16, 17, 18, 19 and 22, and by tag 13 when its
        // loop finishes.
        return Unit
    }
}
