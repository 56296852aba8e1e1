/*
 * Runs one of many deferred calls, chosen by kind, on objects handed in through three untyped
 * slots (target, extra, payload). run() casts each slot to the type its kind expects and forwards
 * to that kind's handler, so the creator must fill the slots to match the kind, or run() fails
 * with ClassCastException. The secondary constructor shows this packing for kind 1: the listener
 * goes in extra and the error in payload. Nothing is shared between runs beyond the objects passed
 * in. Kinds with no branch of their own, such as 2, 15 or 24, fall through to the gauge branch.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties

import emotion.onekm.R
import emotion.onekm.model.global.DialogInfo
import emotion.onekm.model.login.LoginInfo

import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import org.webrtc.EglRenderer
import org.webrtc.SessionDescription

/**
 * DispatchRunnable2's kinds that copy library internals (AppLovin, Unity Ads, Firebase Remote
 * Config, Messaging and Performance, Retrofit, fragment transitions, WebRTC, emoji2, the Facebook
 * SDK's purchase logging, ExoPlayer analytics) and that nothing in the app constructs. Moved
 * unchanged out of DispatchRunnable2.kt, whose kept kinds throw IllegalArgumentException for
 * these; the file stays out of the build (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
class DispatchRunnable2LibraryCopies(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val kind: Byte
) : Runnable {
    override fun run() {
        // The byte is widened to Int for matching, so a negative kind matches no branch and
        // reaches the else branch.
        when (kind.toInt()) {
            // The slots are passed to the handler as target, payload, extra, not in field order.
            0 -> AppLovinAdServiceImpl.f(
                target as AppLovinAdServiceImpl,
                payload as AppLovinAd,
                extra as AppLovinAdLoadListener
            )
            1 -> AppLovinAdServiceImpl.b(
                target as AppLovinAdServiceImpl,
                payload as AppLovinError,
                extra as AppLovinAdLoadListener
            )
            // Logs a personalization assignment for one experiment, at most once for each change
            // of its choice id. It returns without logging when no analytics logger is set, when
            // either JSON object is empty, or when the metadata has no entry for the experiment.
            3 -> {
                val sharedHelper = target as SharedHelper
                val experimentId = extra as String
                val rc = payload as RemoteConfigState
                val config = sharedHelper.personalization
                // A null logger behind the owner reference means analytics is absent, so nothing
                // is logged.
                val ref = (config.analyticsProvider as OwnerRef).get() as AnalyticsEventLogger? ?: return
                // length() counts the keys of the JSON object, so "< 1" means the object is empty.
                if (rc.personalizationMetadata.length() < 1) return
                if (rc.configs.length() < 1) return
                val p = rc.personalizationMetadata.optJSONObject(experimentId) ?: return
                // optString gives an empty result when the key is missing, and the isNotEmpty
                // check then skips all logging.
                val c = p.optString("choiceId")
                if (c.isNotEmpty()) {
                    val m = config.armChoiceIds as MutableMap<String, String>
                    // The check and the store happen under the map's lock, so concurrent runs for
                    // one experiment cannot both log it. For example, with "A" stored, an incoming
                    // "A" returns early; an incoming "B" replaces it and goes on to log.
                    synchronized(m) {
                        if (c == m[experimentId]) return
                        m[experimentId] = c
                    }
                    val param = BundleFactory.create("arm_key", experimentId)
                    param.putString("arm_value", rc.configs.optString(experimentId))
                    param.putString("personalization_id", p.optString("personalizationId"))
                    // A missing armIndex is logged as -1.
                    param.putInt("arm_index", p.optInt("armIndex", -1))
                    param.putString("group", p.optString("group"))
                    ref.logEvent("fp", "personalization_assignment", param)
                    val userProperty = Bundle()
                    // The second event carries only the choice id, under the key "_fpid".
                    userProperty.putString("_fpid", c)
                    ref.logEvent("fp", "_fpc", userProperty)
                }
            }
            // Delivers an HTTP response unless the underlying call has been canceled in the
            // meantime. A cancel that comes after the response arrived is still reported as a
            // failure with IOException("Canceled").
            4 -> {
                val callback = target as DiffInput
                val call = extra as ResponseCallback
                val response = payload as HttpResponse
                val okHttpCall = callback.call as CallbackCall
                if (okHttpCall.delegate.isCanceled) {
                    call.onFailure(okHttpCall, IOException("Canceled"))
                } else {
                    call.onResponse(okHttpCall, response)
                }
            }
            // Forwards a failure as is; the cancel state is not checked here.
            5 -> {
                val callback = target as DiffInput
                val call = extra as ResponseCallback
                val throwable = payload as Throwable
                call.onFailure(callback.call as CallbackCall, throwable)
            }
            // The view's transition is ended first, and the cancellation callback runs only after
            // that.
            6 -> {
                val cancellationCallback = payload as androidx.fragment.app.d
                (target as androidx.fragment.app.f).a.endViewTransition(extra as View)
                cancellationCallback.a()
            }
            // The error is reported along with the event's source and tag.
            7 -> {
                val event = target as ListenerEvent
                val exception = payload as Exception
                (extra as ErrorListener).onError(event.source, event.tag, exception)
            }
            8 -> EglRenderer.b(target as EglRenderer, extra as CountDownLatch, payload as EglRenderer.FrameListener)
            // Builds the emoji font configuration and loads its metadata on the given pool. Any
            // failure, including a missing font provider, goes to listener.onFailed and shuts the
            // pool down, so a failed load leaves no running executor behind.
            9 -> {
                val executorService = payload as ThreadPoolExecutor
                val metadataRepo = target as EmojiLoaderTask
                val listener = extra as InitCallback
                try {
                    val emojiCompat = CEscaper.createFontConfig(metadataRepo.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = emojiCompat.metadataLoader as FontMetadataLoader
                    // The executor is written under the loader's own lock, so code that reads it
                    // under that lock sees the new value.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executorService
                    }
                    (emojiCompat.metadataLoader as MetadataLoader).load(LoaderCallback(listener, executorService))
                } catch (throwable: Throwable) {
                    listener.onFailed(throwable)
                    executorService.shutdown()
                }
            }
            // The task is completed in finally, so a waiter is released even when handling the
            // intent throws. That exception still propagates out of run().
            10 -> {
                val taskCompletionSource = payload as TaskCompletionSource<Void?>
                val firebaseMessagingService = target as FirebaseMessagingService
                val intent = extra as Intent
                try {
                    firebaseMessagingService.b(intent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
            11 -> ImageViewUtils.g(target as com.applovin.impl.sdk.k, extra as Bitmap, payload as ImageView)
            // Queries subscription purchases through the billing wrapper. It does nothing once
            // IapEventLogger has been recorded as crashed, and any throwable is handed to
            // handleThrowable instead of propagating.
            12 -> {
                val ref = target as Ref.ObjectRef<*>
                val version = extra as AudioVersion
                val context = payload as Context
                if (ExceptionGuard.crashedClasses.contains(IapEventLogger::class.java)) return
                try {
                    (ref.element as BillingWrapper).query(
                        SkuKind.SUBS,
                        QueryCallback(version, context, 1)
                    )
                } catch (throwable: Throwable) {
                    ExceptionGuard.handleThrowable(IapEventLogger::class.java, throwable)
                }
            }
            // Builds a dynamic proxy for the billing listener interface, known only by reflection,
            // and passes it to the client's query method, invoked reflectively with the SKU type
            // string. Calls made on the proxy go to HistoryInvocationHandler with the bridge, SKU
            // kind and runnable.
            13 -> {
                val bridge = target as LegacyBillingBridge
                val skuDetails = extra as SkuKind
                val runnable = payload as Runnable
                if (ExceptionGuard.crashedClasses.contains(LegacyBillingBridge::class.java)) return
                try {
                    val listenerProxy = Proxy.newProxyInstance(
                        /* loader = */ bridge.listenerClass.classLoader,
                        /* interfaces = */ arrayOf(bridge.listenerClass),
                        /* h = */ HistoryInvocationHandler(bridge, skuDetails, runnable)
                    )
                    ApiConfig.invokeMethod(
                        bridge.clientClass, bridge.getClient(), bridge.queryMethod, skuDetails.type,
                        listenerProxy
                    )
                } catch (throwable: Throwable) {
                    ExceptionGuard.handleThrowable(LegacyBillingBridge::class.java, throwable)
                }
            }
            // Like kind 13, but the query takes parameters built by createQueryParams, and the
            // proxy's handler gets the SKU kind and runnable in an array together with mode 2.
            14 -> {
                val bridge = target as BillingBridge
                val skuDetails = extra as SkuKind
                val runnable = payload as Runnable
                if (ExceptionGuard.crashedClasses.contains(BillingBridge::class.java)) return
                try {
                    val listenerProxy = Proxy.newProxyInstance(
                        bridge.listenerClass.classLoader, arrayOf(bridge.listenerClass),
                        ProxyInvocationHandler(bridge, arrayOf<Any?>(skuDetails, runnable), 2)
                    )
                    ApiConfig.invokeMethod(
                        bridge.clientClass, bridge.getClient(), bridge.queryMethod, bridge.createQueryParams(skuDetails),
                        listenerProxy
                    )
                } catch (th: Throwable) {
                    ExceptionGuard.handleThrowable(BillingBridge::class.java, th)
                }
            }
            16 -> {
                LoadOperationState.b(
                    target as LoadOperationState,
                    extra as UnityAds.UnityAdsLoadError,
                    payload as String
                )
            }
            17 -> {
                MaxAdViewImpl.m(
                    target as MaxAdViewImpl,
                    extra as com.applovin.impl.mediation.ads.a.a,
                    payload as com.applovin.impl.i
                )
            }
            18 -> {
                val fullscreenAdViewImpl = target as MaxFullscreenAdImpl.b
                val maxAd = payload as MaxAd
                MaxFullscreenAdImpl.b.c(
                    fullscreenAdViewImpl,
                    extra as com.applovin.impl.c3,
                    maxAd
                )
            }
            19 -> {
                val fullscreenAdViewImpl = target as MaxFullscreenAdImpl.b
                val maxError = payload as MaxError
                MaxFullscreenAdImpl.b.b(
                    fullscreenAdViewImpl,
                    extra as String,
                    maxError
                )
            }
            // Updates the analytics queue tracker from a built list of periods. A non-empty list
            // sets the playing period to its first entry and the reading period to payload. For
            // example, [p0, p1] with payload p1 gives playing p0 and reading p1. An empty list
            // leaves both unchanged. The current period is computed only when none is set yet. The
            // timelines are then refreshed from the player's current timeline.
            20 -> {
                val mediaSourceListControl = target as PlayerEventRelay
                val queueSource = extra as ImmutableListBuilder
                val it = payload as PeriodId
                val analytics = mediaSourceListControl.analytics
                val periods = queueSource.build()
                val player = analytics.player
                with(analytics.queueTracker) {
                    this.queue = ImmutableList2.copyOf(periods)
                    if (!periods.isEmpty()) {
                        this.playingPeriod = periods[0] as PeriodId
                        this.readingPeriod = it
                    }
                    if (this.currentPeriod as PeriodId? == null) this.currentPeriod =
                        PeriodQueueTracker.findCurrentPeriod(
                            player,
                            this.queue as ImmutableList2,
                            this.playingPeriod as PeriodId?,
                            this.period as TimelinePeriod?
                        )
                }
                analytics.queueTracker.updateTimelines((player as PlayerCore).getCurrentTimeline())
            }
            21 -> {
                // The window index and period id both come from this one holder.
                val windowAndMediaPeriodId = target as SerializerConfig
                val listener = extra as LoadEventListener
                val timeline = payload as TimelineWindow
                listener.onMediaLoadEvent(
                    windowAndMediaPeriodId.windowIndex,
                    windowAndMediaPeriodId.mediaPeriodId as PeriodId,
                    timeline
                )
            }
            // The pair holds the window index (Int) first and the period id second.
            22 -> {
                val holder = target as TaggedCallbackHolder
                val pair = extra as Pair<*, *>
                val timeline = payload as TimelineWindow
                ((holder.forwarder as EventForwarder).collector as PlaybackAnalytics).onMediaLoadEvent(
                    pair.first as Int,
                    pair.second as PeriodId,
                    timeline
                )
            }
            // Same unpacking as kind 22, but it reports a session error instead of a load event.
            23 -> {
                val holder = target as TaggedCallbackHolder
                val pair = extra as Pair<*, *>
                val exception = payload as Exception
                ((holder.forwarder as EventForwarder).collector as PlaybackAnalytics).onSessionError(
                    pair.first as Int,
                    pair.second as PeriodId,
                    exception
                )
            }
            25 -> {
                val listener = target as IUnityAdsInitializationListener
                val error = extra as UnityAds.UnityAdsInitializationError
                // The message may be null and is passed on as is.
                val message = payload as String?
                SdkProperties.a(listener, error, message)
            }
            26 -> SessionManager.b(target as SessionManager, extra as Context, payload as PerfSession)
            // Kinds 27, 28 and the else branch each wrap one record (trace, network request or
            // gauge) in a fresh envelope builder and hand it to the transport together with the
            // process state.
            27 -> {
                val crashlyticsReporter = target as MetricsTransport
                val traceRecord = extra as TraceRecord
                val frameProcessedCallback = payload as ProcessState
                val builder = MetricEnvelope.newBuilder()
                builder.setTrace(traceRecord)
                crashlyticsReporter.dispatch(builder, frameProcessedCallback)
            }
            28 -> {
                val crashlyticsReporter = target as MetricsTransport
                val networkRecord = extra as NetworkRecord
                val endSpanCallback = payload as ProcessState
                val builder = MetricEnvelope.newBuilder()
                builder.setNetworkRequest(networkRecord)
                crashlyticsReporter.dispatch(builder, endSpanCallback)
            }
            else -> {
                // Reached by every kind without its own branch, not only by a gauge kind, so those
                // slots must hold a transport, a GaugeRecord and a ProcessState.
                val crashlyticsReporter = target as MetricsTransport
                val t = extra as GaugeRecord
                val endSpanCallback = payload as ProcessState
                val builder = MetricEnvelope.newBuilder()
                builder.setGauge(t)
                crashlyticsReporter.dispatch(builder, endSpanCallback)
            }
        }
    }

    /**
     * Packs the values in the order kind 1 expects: target is the service, extra is the listener,
     * payload is the error.
     */
    constructor(
        adView: AppLovinAdServiceImpl,
        errorCode: AppLovinError,
        adLoadSpec: AppLovinAdLoadListener
    ) : this(adView, adLoadSpec, errorCode, 1)

}
