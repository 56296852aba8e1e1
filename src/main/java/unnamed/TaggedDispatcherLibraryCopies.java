/*
 * Groups callbacks for several libraries behind one class: the kind byte picks the behaviour, and
 * target and payload hold the two objects that behaviour acts on. Each interface method casts
 * target and payload to the types its branch expects, so an instance built with a kind that does
 * not match its objects fails with ClassCastException only when the callback fires. Some methods
 * switch on kind and send unmatched kinds to a default branch; others ignore kind and always run
 * one path. The then(Task) continuation routes every throwable through sneakyThrow, so checked
 * exceptions leave it unchanged rather than wrapped.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Trace;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.ads.mediation.applovin.AppLovinInitializer;
import com.google.ads.mediation.applovin.AppLovinWaterfallAppOpenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.protobuf.Internal;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.facetalk.FaceTalkActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;

/**
 * TaggedDispatcher's callbacks that copy library internals and that nothing in the app constructs:
 * ExoPlayer's track selection (video and language track infos) and analytics listener, Firebase
 * in-app messaging (campaign fetch chain, impressions, display, click and dismiss events), remote
 * config (fetch status, backend fetch, real-time connection, config cache), Firebase messaging's
 * registration, Firebase components' traced factories, Facebook's app events, AppLovin's app open
 * ad and the Google ad adapters' rewards, and fragment animator cancellation. The file stays out of
 * the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class TaggedDispatcherLibraryCopies implements AppLovinInitializer.OnInitializeSuccessListener, ListenerEvent, ValueProducer, SuccessContinuation, Continuation, ValueFunction, IterationFinishedEvent, OnCancelCallback, TrackInfoFactory, OnCompleteListener, FirebaseInAppMessagingDisplay, OnUserEarnedRewardListener, SafeRunnable {
    /**
     * Read only by the methods that switch on it; any kind a switch does not list falls into that
     * method's default branch.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;

    public TaggedDispatcherLibraryCopies(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets kind 5 for traced component factories; convert2 reads payload as the trace section name
     * and target as the registration, and does not look at kind.
     */
    public TaggedDispatcherLibraryCopies(String sectionName, ComponentRegistration component) {
        this.kind = 5;
        this.payload = sectionName;
        this.target = component;
    }

    /**
     * Kind 13 builds video track infos, each marked with whether it fits the viewport; any other
     * kind builds language track infos that carry payload as the preferred language.
     */
    @Override
    public ImmutableList2 createTrackInfos(int rendererIndex, MemberId trackGroup, int[] formatSupports) {
        byte kind = this.kind;
        Object payload = this.payload;
        TrackSelectionParameters parameters = (TrackSelectionParameters) this.target;
        switch(kind) {
            case 13: {
                // For kind 13, payload is an int array of renderer support values indexed by
                // renderer, so rendererIndex must be within its bounds.
                int rendererSupport = ((int[]) payload)[rendererIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean orientationMayChange = parameters.viewportOrientationMayChange;
                int maxPixels;
                // Integer.MAX_VALUE on either viewport side means no viewport limit: maxPixels
                // stays Integer.MAX_VALUE and every track counts as within the viewport further
                // down.
                if(viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for(int index = 0; index < trackGroup.length; index++) {
                        TrackFormat format = trackGroup.formats[index];
                        int width = format.width;
                        int height = format.height;
                        // Formats with unknown or zero size cannot be fitted and are skipped, so
                        // they never set the pixel cap.
                        if(width > 0 && height > 0) {
                            int targetHeight;
                            int targetWidth;
                            // Swap the viewport sides when the video orientation differs from it
                            if(orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                targetHeight = viewportWidth;
                                targetWidth = viewportHeight;
                            }
                            else {
                                targetWidth = viewportWidth;
                                targetHeight = viewportHeight;
                            }
                            // Fits the video into the target box with its aspect ratio kept, by
                            // cross-multiplying instead of dividing. Example: a 1920x1080 video in
                            // a 1000x1000 box gives 1,920,000 against 1,080,000, so the width
                            // fills the box and the height is ceil(1,080,000 / 1920) = 563, giving
                            // 1000x563.
                            int scaledByHeight = width * targetHeight;
                            int scaledByWidth = height * targetWidth;
                            Point maxSize;
                            if(scaledByHeight >= scaledByWidth) {
                                maxSize = new Point(targetWidth, Util2.ceilDivide(scaledByWidth, width));
                            }
                            else {
                                maxSize = new Point(Util2.ceilDivide(scaledByHeight, height), targetHeight);
                            }
                            int formatWidth = format.width;
                            int pixels = formatWidth * height;
                            // A format qualifies when both sides reach 98% of the fitted size,
                            // truncated; the smallest qualifying pixel count becomes the cap. With
                            // 1000x563 the thresholds are 980 and 551, so 1280x720 qualifies with
                            // 921,600 pixels while 640x360 does not.
                            if(formatWidth >= (int) (maxSize.x * 0.98F) && height >= (int) (maxSize.y * 0.98F) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                }
                else {
                    maxPixels = Integer.MAX_VALUE;
                }

                ImmutableListBuilder builder = ClockProvider.builder();
                for(int index = 0; index < trackGroup.length; index++) {
                    TrackFormat format = trackGroup.formats[index];
                    int width = format.width;
                    int height;
                    int pixelCount;
                    // A side of -1 marks an unknown size; then the pixel count is -1 too.
                    if(width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    }
                    else {
                        pixelCount = -1;
                    }

                    // With a cap set, tracks of unknown size are never within the viewport and
                    // known ones are within it only at or below the cap; with no cap every track
                    // is within it.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    builder.add(new VideoTrackInfo(rendererIndex, trackGroup, index, parameters, formatSupports[index], rendererSupport, withinViewport));
                }

                return builder.build();
            }
            default: {
                // For every kind but 13, payload is the language string passed unchanged to each
                // track info.
                String language = (String) payload;
                ImmutableListBuilder builder = ClockProvider.builder();
                for(int index = 0; index < trackGroup.length; index++) {
                    builder.add(new LanguageTrackInfo(rendererIndex, trackGroup, index, parameters, formatSupports[index], language));
                }

                return builder.build();
            }
        }
    }

    /**
     * Kinds 26 and 27 rewrite the stored campaign impression list that arrives as value; the
     * default branch builds the campaign fetch pipeline from that list.
     */
    @Override
    public final Object apply(Object value) {
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch(kind) {
            case 26: {
                ImpressionStorageClient client = (ImpressionStorageClient) target;
                CampaignImpression impression = (CampaignImpression) payload;
                CampaignImpressionList impressions = (CampaignImpressionList) value;
                // Calling getClass on a reference here only makes a null reference throw
                // NullPointerException at this point, before any work starts.
                client.getClass();
                // Kind 26 copies the existing list and appends the payload impression; the write
                // to storage is deferred and the cache update is chained after it with andThen, so
                // the cache only takes the new list once the write step has run.
                CampaignImpressionListBuilder builder = CampaignImpressionList.newBuilderFrom(impressions);
                builder.addImpression(impression);
                CampaignImpressionList updated = (CampaignImpressionList) builder.build();
                ProtoFileStorage storage = client.storage;
                storage.getClass();
                TaggedCallable write = new TaggedCallable(storage, updated, (byte) 7);
                return new DeferredCompletable(write, (byte) 1).andThen(new ImpressionCacheUpdater(client, updated, (byte) 0));
            }
            case 27: {
                ImpressionStorageClient client = (ImpressionStorageClient) target;
                // Kind 27 treats payload as campaign ids to drop: the rebuilt list keeps only
                // impressions whose campaign id is not in the set, so an empty set keeps every
                // impression.
                HashSet removedIds = (HashSet) payload;
                CampaignImpressionList impressions = (CampaignImpressionList) value;
                client.getClass();
                FragmentViewModelLazy.logd("Existing impressions: " + impressions.toString());
                CampaignImpressionListBuilder builder = CampaignImpressionList.newBuilder();
                for(CampaignImpression impression : (Internal.ProtobufList<CampaignImpression>) impressions.getImpressions()) {
                    if(!removedIds.contains(impression.getCampaignId())) {
                        builder.addImpression(impression);
                    }
                }

                CampaignImpressionList updated = (CampaignImpressionList) builder.build();
                FragmentViewModelLazy.logd("New cleared impression list: " + updated.toString());
                ProtoFileStorage storage = client.storage;
                storage.getClass();
                TaggedCallable write = new TaggedCallable(storage, updated, (byte) 7);
                // As in kind 26, the storage write comes first and the cache update is chained
                // after it; the two updaters differ only in their kind byte.
                return new DeferredCompletable(write, (byte) 1).andThen(new ImpressionCacheUpdater(client, updated, (byte) 1));
            }
            default: {
                InAppMessageStreamManager manager = (InAppMessageStreamManager) target;
                ResultSwitch cachedCampaigns = (ResultSwitch) payload;
                CampaignImpressionList impressions = (CampaignImpressionList) value;
                AsyncResult result;
                // With automatic data collection off, the service is never asked; the result is a
                // ready response whose only set field is an expiration of 1.
                if(!manager.dataCollectionHelper.isAutomaticDataCollectionEnabled()) {
                    FragmentViewModelLazy.logi("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    FetchResponseBuilder responseBuilder = FetchResponse.newBuilder();
                    responseBuilder.setExpiration(1L);
                    result = AsyncResult.just((FetchResponse) responseBuilder.build());
                }
                else {
                    Id3Options filter = new Id3Options((byte) 16);
                    // Each wrapper below takes the previous result as its source, so the steps run
                    // in the order they are built here; the same expiration-1 response is the
                    // fallback source for withFallback.
                    ResultSwitch filtered = new ResultSwitch(cachedCampaigns, filter, (byte) 0);
                    DispatchingCallback fetchStep = new DispatchingCallback(manager, impressions, (byte) 0);
                    ResultMapper fetched = new ResultMapper(filtered, fetchStep, (byte) 1);
                    FetchResponseBuilder responseBuilder = FetchResponse.newBuilder();
                    responseBuilder.setExpiration(1L);
                    JustResult fallback = AsyncResult.just((FetchResponse) responseBuilder.build());
                    ResultSwitch withFallback = new ResultSwitch(fetched, fallback, (byte) 2);
                    Id3Options validator = new Id3Options((byte) 17);
                    TaskScheduler scheduler;
                    // The validation, caching, storing and impression-counting steps all run on
                    // ComposeUtils.scheduler, read once into scheduler and reused for each later
                    // stage.
                    ScheduledResult validated = new ScheduledResult(withFallback, validator, scheduler = ComposeUtils.scheduler);
                    CampaignCacheStep cacheStep = new CampaignCacheStep(manager, (byte) 0);
                    ScheduledResult cached = new ScheduledResult(validated, cacheStep, scheduler);
                    CampaignCache campaignCache = manager.campaignCache;
                    // requireNonNull throws at build time if the manager lacks a campaign cache or
                    // impression client, rather than when the pipeline later reaches that step.
                    Objects.requireNonNull(campaignCache);
                    MethodCallback cacheCallback = new MethodCallback(campaignCache, (byte) 8);
                    ScheduledResult stored = new ScheduledResult(cached, cacheCallback, scheduler);
                    ImpressionClient impressionClient = manager.impressionClient;
                    Objects.requireNonNull(impressionClient);
                    MethodCallback impressionCallback = new MethodCallback(impressionClient, (byte) 9);
                    ScheduledResult counted = new ScheduledResult(stored, impressionCallback, scheduler);
                    Id3Options errorHandler = new Id3Options((byte) 18);
                    ScheduledResult handled = new ScheduledResult(counted, scheduler, errorHandler);
                    FallbackMapper emptyOnError = new FallbackMapper(EmptyResults.instance, (byte) 1);
                    // The outermost mapper pairs the handled pipeline with EmptyResults.instance,
                    // and this mapped result is what the caller receives.
                    result = new ResultMapper(handled, emptyOnError, (byte) 2);
                }

                return result;
            }
        }
    }

    /**
     * Each guarded section is skipped once its class or object is in ExceptionGuard.disabled, and
     * a throwable inside it goes to handleThrowable instead of propagating, so this method returns
     * normally even when the inner calls fail.
     */
    public final void initAppEvents() {
        com.facebook.internal.z appSettings = (com.facebook.internal.z) this.target;
        String applicationId = (String) this.payload;
        Set disabled = ExceptionGuard.disabled;
        if(!disabled.contains(SessionChecker.class)) {
            try {
                // Events count as enabled only when appSettings is non-null and its g flag is
                // true; a null appSettings leaves them off.
                int eventsEnabled = appSettings != null && appSettings.g ? 1 : 0;
                com.facebook.v sdk = com.facebook.v.a;
                com.facebook.k0 settings = com.facebook.k0.a;
                boolean setupEnabled;
                if(!disabled.contains(com.facebook.k0.class)) {
                    try {
                        com.facebook.k0.a.e();
                        // A throwable from the setup check counts as not set up, so the session
                        // check is skipped.
                        setupEnabled = com.facebook.k0.g.a();
                    }
                    catch(Throwable e) {
                        ExceptionGuard.handleThrowable(com.facebook.k0.class, e);
                        setupEnabled = false;
                    }
                }
                else {
                    setupEnabled = false;
                }

                if(eventsEnabled != 0 && setupEnabled) {
                    SessionChecker checker = SessionChecker.INSTANCE;
                    if(!ExceptionGuard.disabled.contains(checker)) {
                        try {
                            // The flag is raised before the task is queued, so further calls while
                            // it stays true queue nothing more; nothing in this method lowers it
                            // again.
                            if(!SessionChecker.checking) {
                                SessionChecker.checking = true;
                                // payload is the application id handed to the session check task,
                                // which runs on the executor returned by com.facebook.v.c().
                                com.facebook.v.c().execute(new SessionCheckTask(applicationId, (byte) 0));
                            }
                        }
                        catch(Throwable e) {
                            ExceptionGuard.handleThrowable(checker, e);
                        }
                    }
                }
            }
            catch(Throwable e) {
                ExceptionGuard.handleThrowable(SessionChecker.class, e);
            }
        }
    }

    /**
     * Combines the flags of the events just dispatched with the dispatcher's eventTimes into one
     * events object, and passes it with the payload player to the listener.
     */
    @Override
    public final void onIterationFinished(Object listener, BitSetWrapper flags) {
        EventDispatcher dispatcher = (EventDispatcher) this.target;
        Player player = (Player) this.payload;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        ZipSetupHandler events = new ZipSetupHandler(flags, dispatcher.eventTimes);
        ((PlaybackListenerImpl) playbackListener).onEvents(player, events);
    }

    /**
     * Shows at most one message: while display.inAppMessage is set, a new message is only logged
     * and dropped.
     */
    @Override
    public final void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        InAppMessageDisplay display = (InAppMessageDisplay) this.target;
        Activity activity = (Activity) this.payload;
        if(display.inAppMessage == null) {
            display.layoutConfig.getClass();
            // The message and its callbacks are stored on the display before showActiveMessage
            // runs, so the display holds both while the message is shown for the payload activity.
            display.inAppMessage = message;
            display.callbacks = callbacks;
            display.showActiveMessage(activity);
            return;
        }

        FiamLog.logi("Active FIAM exists. Skipping trigger");
    }

    /**
     * Wraps the factory call in a platform trace section named by payload; the finally block ends
     * the section even when the factory throws, keeping the begin and end calls paired on this
     * thread.
     */
    @Override
    public final Object convert2(ComponentContainer container) {
        String sectionName = (String) this.payload;
        ComponentRegistration component = (ComponentRegistration) this.target;
        try {
            Trace.beginSection(sectionName);
            return component.factory.convert2(container);
        }
        finally {
            Trace.endSection();
        }
    }

    /**
     * Records the format of loaded media as pending for the playback session of the event's media
     * period; events without a media period are ignored.
     */
    @Override
    public final void invoke(Object listener) {
        PlaybackEventTime eventTime = (PlaybackEventTime) this.target;
        MediaLoadData mediaLoadData = (MediaLoadData) this.payload;
        PlaybackListenerImpl playbackListener = (PlaybackListenerImpl) (PlaybackListener) listener;
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if(mediaPeriodId == null) {
            return;
        }

        TrackFormat format = (TrackFormat) mediaLoadData.trackFormat;
        format.getClass();
        PlaybackSessionManager sessionManager = playbackListener.sessionManager;
        MediaTimeline timeline = eventTime.timeline;
        mediaPeriodId.getClass();
        // The session id comes from the session manager for this timeline and period, and is
        // stored with the format in the pending entry.
        String sessionId = sessionManager.getSessionForMediaPeriodId(timeline, mediaPeriodId);
        TaggedDispatcher2 pendingFormat = new TaggedDispatcher2(format, sessionId, (byte) 18);
        int trackType = mediaLoadData.trackType;
        // Track types 0 and 2 both reach the video assignment at the end, 1 sets the audio entry,
        // 3 sets the text entry, and any other type leaves all three untouched.
        if(trackType != 0) {
            if(trackType == 1) {
                playbackListener.pendingAudioFormat = pendingFormat;
                return;
            }
            if(trackType != 2) {
                if(trackType != 3) {
                    return;
                }

                playbackListener.pendingTextFormat = pendingFormat;
                return;
            }
        }

        playbackListener.pendingVideoFormat = pendingFormat;
    }

    /**
     * Kind 12 ends the animator and, when verbose logging is on for the FragmentManager tag, logs
     * the canceled operation; any other kind cancels the pending operation and then runs the
     * payload action.
     */
    @Override
    public final void onCancel() {
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch(kind) {
            case 12: {
                Animator animator = (Animator) target;
                a0 operation = (a0) payload;
                animator.end();
                if(Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
                }

                break;
            }
            default: {
                PendingOperation operation = (PendingOperation) target;
                CancelAction action = (CancelAction) payload;
                operation.cancel();
                action.run();
                break;
            }
        }
    }

    /**
     * Hands the payload intent to the service's a method when the task completes; the task is not
     * read, so this runs for success and failure alike.
     */
    @Override
    public final void onComplete(Task task) {
        ((FirebaseMessagingService) target).a((Intent) payload);
    }

    /**
     * Runs once the ad SDK has initialized: creates the app open ad for the payload unit id, makes
     * the target its own listener, then starts loading.
     */
    @Override
    public final void onInitializeSuccess() {
        AppLovinWaterfallAppOpenAd appOpenAd = (AppLovinWaterfallAppOpenAd) this.target;
        String adUnitId = (String) this.payload;
        appOpenAd.c = new MaxAppOpenAd(adUnitId);
        appOpenAd.c.setListener(appOpenAd);
        MaxAppOpenAd loadedAd = appOpenAd.c;
        if(loadedAd == null) {
            return;
        }

        loadedAd.loadAd();
    }

    /**
     * Kind 24 passes the reward to the ad manager adapter, any other kind to the mediation
     * adapter; payload is the string handed along with the reward item.
     */
    @Override
    public final void onUserEarnedReward(RewardItem item) {
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch(kind) {
            case 24: {
                GoogleAdManagerMediationAdapter.a(((GoogleAdManagerMediationAdapter) target), ((String) payload), item);
                break;
            }
            default: {
                GoogleMediationAdapter.a(((GoogleMediationAdapter) target), ((String) payload), item);
                break;
            }
        }
    }

    /**
     * Kind 2 stores the payload fetch response as the holder's cached response; kind 15 reports a
     * message click and the default branch reports a dismiss, both for the message held by the
     * target.
     */
    @Override
    public final void run() {
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch(kind) {
            case 2: {
                ((CampaignCacheHolder) target).cachedResponse = ((FetchResponse) payload);
                break;
            }
            case 15: {
                DisplayEventHolder entry = (DisplayEventHolder) target;
                FieldKey clickAction = (FieldKey) payload;
                ProtoEncoder encoder = (ProtoEncoder) entry.callbacks;
                EventContext eventContext = (EventContext) entry.message;
                encoder.getClass();
                // Test messages skip the installation id lookup; for other messages the click is
                // handed, once the id arrives, to a task run on the encoder's executor.
                if(!eventContext.metadata.testMessage) {
                    ((InstallationsClient) encoder.installations).getId().addOnSuccessListener(encoder.executor, new TaskDispatcherLibraryCopies(encoder, eventContext, clickAction, (byte) 8));
                }

                Iterator iterator = encoder.listeners.clickListeners.values().iterator();
                if(iterator.hasNext()) {
                    // A non-empty click listener map makes this throw the error built from its
                    // first value, so the click branch returns normally only when no click
                    // listeners are registered.
                    throw TextJoiner.nextAsError(iterator);
                }

                break;
            }
            default: {
                DisplayEventHolder entry = (DisplayEventHolder) target;
                FieldKeyAlt dismissType = (FieldKeyAlt) payload;
                ProtoEncoder encoder = (ProtoEncoder) entry.callbacks;
                EventContext eventContext = (EventContext) entry.message;
                encoder.getClass();
                if(!eventContext.metadata.testMessage) {
                    ((InstallationsClient) encoder.installations).getId().addOnSuccessListener(encoder.executor, new TaskDispatcherLibraryCopies(encoder, eventContext, dismissType, (byte) 9));
                    // Unlike the click branch, a dismiss also logs the fiam_dismiss event here,
                    // and only for messages that are not test messages.
                    encoder.logEvent(eventContext, "fiam_dismiss", false);
                }

                Iterator iterator = encoder.listeners.dismissListeners.values().iterator();
                if(iterator.hasNext()) {
                    // The dismiss listeners are checked as in the click branch: any entry makes
                    // this throw.
                    throw TextJoiner.nextAsError(iterator);
                }

                break;
            }
        }
    }

    /**
     * Kind 7 records the fetch status, kind 8 asks the backend with the payload map, kind 9
     * handles the real-time connection attempt, kind 22 fetches a token for a registration, and
     * the default branch sends the registration request.
     */
    @Override
    public final Object then(Task task) {
        try {
            byte kind = this.kind;
            int retry = 1;
            switch(kind) {
                case 7: {
                    ChatRefillBinding handler = (ChatRefillBinding) this.target;
                    Date fetchTime = (Date) this.payload;
                    // A success stores status -1 and the payload fetch time; a throttled failure
                    // stores status 2 and any other failure status 1; a failed task without an
                    // exception stores nothing. Every write happens under the metadata lock.
                    if(task.isSuccessful()) {
                        FetchMetadata metadata = (FetchMetadata) handler.metadataStore;
                        synchronized(metadata.lock) {
                            metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                        }
                    }
                    else {
                        Exception exception = task.getException();
                        if(exception != null) {
                            boolean throttled = exception instanceof FetchThrottledException;
                            FetchMetadata metadata = (FetchMetadata) handler.metadataStore;
                            Object lock = metadata.lock;
                            if(throttled) {
                                synchronized(lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                                }
                            }
                            else {
                                synchronized(lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }

                    // The task is returned unchanged, so the next step in the chain sees the
                    // original outcome.
                    return task;
                }
                case 8: {
                    return ((ChatRefillBinding) this.target).fetchFromBackend(task, 0L, (HashMap) this.payload);
                }
                case 9: {
                    ConfigFetcher fetcher = (ConfigFetcher) this.target;
                    Task connectionTask = (Task) this.payload;
                    InputStream inputStream = null;
                    InputStream openedStream = null;
                    InputStream errorStream = null;
                    Integer statusCode = null;
                    int responseCode;
                    // Three exits: a finished connection attempt breaks out of connected and is
                    // handled after this block, an IOException is handled inside failed and
                    // returns an empty result, and any other throwable breaks out of failed, is
                    // cleaned up and rethrown.
                    connected: {
                        Throwable failure;
                        failed: {
                            IOException connectionError;
                            try {
                                try {
                                    openedStream = null;
                                    errorStream = null;
                                    statusCode = null;
                                    // A failed connection task is turned into an IOException so it
                                    // takes the same retry path as a connection error.
                                    if(!connectionTask.isSuccessful()) {
                                        throw new IOException(connectionTask.getException());
                                    }

                                    openedStream = (fetcher.httpConnection = (HttpURLConnection) connectionTask.getResult()).getInputStream();
                                    inputStream = openedStream;
                                    errorStream = fetcher.httpConnection.getErrorStream();
                                    responseCode = fetcher.httpConnection.getResponseCode();
                                    statusCode = responseCode;
                                    // Only status 200 resets retriesRemaining to 8, clears the
                                    // backoff and starts listening on the stream; every status
                                    // then breaks out of connected to be judged below.
                                    if(responseCode == 200) {
                                        synchronized(fetcher) {
                                            fetcher.retriesRemaining = 8;
                                        }
                                        fetcher.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF_TIME);
                                        (fetcher.configStream = fetcher.openStream(fetcher.httpConnection)).listen();
                                    }

                                    break connected;
                                }
                                catch(IOException e) {
                                    connectionError = e;
                                }
                            }
                            catch(Throwable e) {
                                failure = e;
                                break failed;
                            }

                            inputStream = openedStream;
                            try {
                                // When the fetcher was canceled the retry count is reset;
                                // otherwise the error is only logged here and the retry decision
                                // follows.
                                if(fetcher.canceled) {
                                    synchronized(fetcher) {
                                        fetcher.retriesRemaining = 8;
                                    }
                                }
                                else {
                                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", connectionError);
                                }
                            }
                            catch(Throwable e) {
                                failure = e;
                                break failed;
                            }

                            fetcher.closeStreams(inputStream, errorStream);
                            synchronized(fetcher) {
                                fetcher.connecting = false;
                            }

                            // retry stays 1 unless the fetcher was canceled or a status is known
                            // and not retryable; an IOException before any response leaves
                            // statusCode null, so then only canceling stops a retry.
                            if(fetcher.canceled || statusCode != null && !ConfigFetcher.isRetryableStatus(statusCode)) {
                                retry = 0;
                            }

                            // Each retry first moves the backoff forward from the current time.
                            if(retry != 0) {
                                fetcher.updateBackoff(new Date(System.currentTimeMillis()));
                            }

                            // A final failure with a known non-200 status calls notifyError; for
                            // status 403 the message comes from the connection's error stream
                            // instead of the generic text.
                            if(retry == 0 && statusCode != null && statusCode.intValue() != 200) {
                                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                                String errorMessage = statusCode.intValue() == 403 ? ConfigFetcher.readErrorMessage(fetcher.httpConnection.getErrorStream()) : message;
                                int code = statusCode;
                                RealtimeErrorCode errorCode = RealtimeErrorCode.UNKNOWN;
                                new RealtimeException(code, 0, errorMessage);
                                fetcher.notifyError();
                                fetcher.httpConnection = null;
                                fetcher.configStream = null;
                                return Tasks.forResult(null);
                            }

                            // Otherwise the connection is tried again, and the connection and
                            // stream fields are cleared before the empty result is returned.
                            fetcher.retryConnection();
                            fetcher.httpConnection = null;
                            fetcher.configStream = null;
                            return Tasks.forResult(null);
                        }

                        // On a non-IO throwable the streams are closed and the connecting flag
                        // lowered first, then the same retry or error decision is made before the
                        // throwable is rethrown; this path leaves the connection fields set.
                        fetcher.closeStreams(inputStream, errorStream);
                        synchronized(fetcher) {
                            fetcher.connecting = false;
                        }

                        if(fetcher.canceled || statusCode != null && !ConfigFetcher.isRetryableStatus(statusCode)) {
                            retry = 0;
                        }

                        if(retry != 0) {
                            fetcher.updateBackoff(new Date(System.currentTimeMillis()));
                        }

                        if(retry == 0 && statusCode != null && statusCode.intValue() != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                            String errorMessage = statusCode.intValue() == 403 ? ConfigFetcher.readErrorMessage(fetcher.httpConnection.getErrorStream()) : message;
                            int code = statusCode;
                            RealtimeErrorCode errorCode = RealtimeErrorCode.UNKNOWN;
                            new RealtimeException(code, 0, errorMessage);
                            fetcher.notifyError();
                        }
                        else {
                            fetcher.retryConnection();
                        }

                        throw failure;
                    }

                    fetcher.closeStreams(openedStream, errorStream);
                    synchronized(fetcher) {
                        fetcher.connecting = false;
                    }

                    // After a finished attempt the status is always known. Example: a canceled
                    // fetcher with status 200 gets retry 0, yet 200 still leads to retryConnection
                    // below; a non-retryable status other than 200 leads to notifyError instead.
                    if(fetcher.canceled || !ConfigFetcher.isRetryableStatus(responseCode)) {
                        retry = 0;
                    }

                    if(retry != 0) {
                        fetcher.updateBackoff(new Date(System.currentTimeMillis()));
                    }

                    if(retry != 0 || responseCode == 200) {
                        fetcher.retryConnection();
                    }
                    else {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                        String errorMessage = responseCode == 403 ? ConfigFetcher.readErrorMessage(fetcher.httpConnection.getErrorStream()) : message;
                        RealtimeErrorCode errorCode = RealtimeErrorCode.UNKNOWN;
                        new RealtimeException(responseCode, 0, errorMessage);
                        fetcher.notifyError();
                    }

                    // The connection and stream are cleared, and the caller gets a successful
                    // empty task whatever the outcome.
                    fetcher.httpConnection = null;
                    fetcher.configStream = null;
                    return Tasks.forResult(null);
                }
                case 22: {
                    ChatListViewBinding chatListViewBinding = (ChatListViewBinding) this.target;
                    ExecutorService executorService = (ExecutorService) this.payload;
                    chatListViewBinding.getClass();
                    Task result;
                    // A failed task becomes a failed task with its own exception, or with an
                    // ExecutionException for an unexpected error when it carries none.
                    if(!task.isSuccessful()) {
                        result = Tasks.forException(task.getException() != null ? task.getException() : new ExecutionException(new RuntimeException("Unexpected Error")));
                    }
                    else {
                        String str = (String) task.getResult();
                        // The result string becomes the payload of a kind 23 continuation that
                        // runs after the token fetch on a single-thread executor; its result is
                        // then mapped on the payload executor.
                        result = ((InstallationsClient) (InstallationsApi) chatListViewBinding.installationsApi).getToken()
                                .continueWithTask(Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io", (byte) 0)), new TaggedDispatcherLibraryCopies(chatListViewBinding, str, (byte) 23))
                                .continueWith(executorService, new RegisterResponseMapper(str));
                    }

                    return result;
                }
                default: {
                    ChatListViewBinding chatListViewBinding = (ChatListViewBinding) this.target;
                    String str = (String) this.payload;
                    AppContext app = (AppContext) chatListViewBinding.firebaseApp;
                    Task result;
                    if(!task.isSuccessful()) {
                        result = Tasks.forException(task.getException() != null ? task.getException() : new ExecutionException(new RuntimeException("Unexpected Error")));
                    }
                    else {
                        // Builds the registration request from the sender id, API key and
                        // application id of the app, the payload string and the new token;
                        // checkNotDeleted runs before each read of the options.
                        String token = ((InstallationToken) task.getResult()).token;
                        app.checkNotDeleted();
                        AppOptions options = app.options;
                        String str4 = options.applicationId;
                        app.checkNotDeleted();
                        String str5 = options.apiKey;
                        String str3 = MessagingUtils.getDefaultSenderId(app);
                        RegisterRequest registerRequest = new RegisterRequest(str3, str5, str4, str, token);
                        RpcApi rpcClient = (RpcClient) chatListViewBinding.rpcClient;
                        RpcCallBuilder builder = RpcCall.builder();
                        builder.features = new Feature[]{FutureUtils.MESSAGING_FEATURE};
                        builder.operation = new RegisterOperation(rpcClient, registerRequest, (byte) 23);
                        builder.methodKey = '\u9859';
                        result = rpcClient.execute(0, builder.build());
                    }

                    return result;
                }
            }
        }
        catch(Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement only satisfies the compiler;
            // checked exceptions leave then unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the Void value: under the client's lock it stores the payload container as a
     * completed cached task, then returns another completed task holding the same container.
     */
    @Override
    public Task then(Object value) {
        ConfigCacheClient client = (ConfigCacheClient) this.target;
        ConfigContainer container = (ConfigContainer) this.payload;
        Void unused = (Void) value;
        synchronized(client) {
            client.cachedContainerTask = Tasks.forResult(container);
        }

        return Tasks.forResult(container);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
