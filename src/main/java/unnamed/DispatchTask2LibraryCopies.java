/*
 * Runs one of several small dispatches picked by the opcode byte, each casting target and argument
 * to the types its branch expects and passing them to a library or helper call. The three fields
 * are final and set only by the constructor, so a given instance always takes the same branch with
 * the same operands. Most branches are a single forwarding call. The longer ones replace a video
 * renderer's surface, update a media controller's duration and live state, schedule a repeating
 * indexing timer, and hash content so unchanged content is not sent again. A mismatched opcode and
 * operand type fails with a ClassCastException inside run().
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.widget.FrameLayout;
import androidx.fragment.app.a0;
import com.facebook.AccessToken;
import com.gomfactory.adpie.sdk.videoads.cache.VideoCacheScanCallback;
import com.gomfactory.adpie.sdk.videoads.cache.VideoCacheScanner;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import emotion.onekm.R;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.ui.common.activity.PoliceActivity;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.SayWriteActivity;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import kotlin.text.Charsets;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

/**
 * DispatchTask2's opcodes that copy library internals (WorkManager, ExoPlayer's media source and
 * player events, the event transport's uploader, a typeface callback, Unity ads, fragment
 * operations, a video renderer's surface, WebRTC's file renderer and source, Facebook's codeless
 * indexing and event tracking, a video cache scan) and that nothing in the app constructs. The file
 * stays out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class DispatchTask2LibraryCopies implements Runnable {
    /**
     * Second operand. Its type depends on the opcode, and most branches cast it on use.
     */
    public final Object argument;
    /**
     * Selects the branch in run(). Any value without its own case, such as 0 or 1, reaches the
     * default foreground-task branch.
     */
    public final byte opcode;
    public final Object target;

    /**
     * The constructor takes opcode last, unlike the field order.
     */
    public DispatchTask2LibraryCopies(Object target, Object argument, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only case 3 reads this as a flag. It stays 1 unless that branch finds the duration
        // known.
        int i = 1;
        byte b = this.opcode;
        // Loop counter for the hex encoding in case 27.
        int index = 0;
        switch (b) {
            case 2:
                ((WorkHandler) this.target).handle((WorkGenerationalId) this.argument, false);
                return;
            case 3:
                MediaController mediaController = (MediaController) this.target;
                Timeline timeline = (Timeline) this.argument;
                // A non-null metadata replaces the incoming timeline with a TimeValue built from
                // the sentinel -9223372036854775807, but durationUs below is still read from the
                // incoming timeline.
                mediaController.timeline = mediaController.metadata == null ? timeline : new TimeValue(-9223372036854775807L);
                mediaController.durationUs = timeline.getDurationUs();
                // Trace: lengthKnown false and duration equal to the sentinel keeps i at 1, so
                // live becomes true and dataType 7. A real duration such as 5000000 clears i,
                // giving live false and dataType 1.
                if (mediaController.lengthKnown || timeline.getDurationUs() != -9223372036854775807L) {
                    i = 0;
                }
                mediaController.live = i != 0;
                mediaController.dataType = i != 0 ? 7 : 1;
                mediaController.listener.onSourceInfoRefreshed(mediaController.durationUs, timeline.isSeekable(), mediaController.live);
                // Only a refresh arriving before preparation completes finishes preparing; later
                // refreshes just notify the listener.
                if (!mediaController.prepared) {
                    mediaController.maybeFinishPrepare();
                    return;
                }
                return;
            case 4:
                Initializer initializer = (Initializer) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // Any Exception from the upload is swallowed, so the latch below still counts down
                // and a thread waiting on it is released.
                try {
                    ChatListViewBinding chatListViewBinding = initializer.binding;
                    EventPriority eventPriority = EventPriority.HIGHEST;
                    // A copy of the context at HIGHEST priority is uploaded, with 1 as the second
                    // argument.
                    TransportContext transportContext = ((TransportContext) chatListViewBinding.transportContext).withPriority(eventPriority);
                    TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                } catch (Exception unused) {
                }
                countDownLatch.countDown();
                return;
            case 5:
                ((CoreUtils) this.target).onSetTypeface((Typeface) this.argument);
                return;
            case 8:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 9:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 12:
                androidx.fragment.app.b0 controller = (androidx.fragment.app.b0) this.target;
                a0 operation = (a0) this.argument;
                controller.b.remove(operation);
                controller.c.remove(operation);
                return;
            case 13:
                VideoRenderer videoRenderer = (VideoRenderer) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                int renderMode = VideoRenderer.RENDER_MODE;
                SurfaceTexture previousTexture = videoRenderer.surfaceTexture;
                Surface previousSurface = videoRenderer.surface;
                // Both fields are replaced before the listeners are told, so each listener
                // receives the new surface.
                Surface newSurface = new Surface(surfaceTexture);
                videoRenderer.surfaceTexture = surfaceTexture;
                videoRenderer.surface = newSurface;
                for (PlayerHolder listener : (CopyOnWriteArrayList<PlayerHolder>) videoRenderer.listeners) {
                    listener.player.setVideoSurface(newSurface);
                }
                // The old texture and surface are released only after every listener has switched
                // away from them. On the first call both are null and nothing is released.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
            case 14:
                Store.a((Integer) this.target, (String) this.argument);
                return;
            case 15:
                Runnable runnable = (Runnable) this.target;
                Releaser releaser = (Releaser) this.argument;
                try {
                    // The finally block calls release() whether the runnable returns or throws,
                    // and a thrown exception still propagates after the release.
                    runnable.run();
                    return;
                } finally {
                    releaser.release();
                }
            case 16:
                ResultHandler resultHandler = (ResultHandler) this.target;
                ResultPair resultPair = (ResultPair) this.argument;
                // Unpacks the pair so the handler receives both values as separate arguments.
                resultHandler.deliver(resultPair.first, resultPair.second);
                return;
            case 17:
                UnityAdsImplementation.a((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 18:
                ClubListBinding clubListBinding = (ClubListBinding) this.target;
                ((ListSink) clubListBinding.sink).submit((String) clubListBinding.key, (List) this.argument);
                return;
            case 19:
                VideoCacheScanner.b((VideoCacheScanCallback) this.target, (Exception) this.argument);
                return;
            case 20:
                VideoCacheScanner.c((VideoCacheScanCallback) this.target, (List) this.argument);
                return;
            case 21:
                VideoFileRenderer.b((VideoFileRenderer) this.target, (VideoFrame) this.argument);
                return;
            case 22:
                VideoFileRenderer.d((VideoFileRenderer) this.target, (CountDownLatch) this.argument);
                return;
            case 23:
                TaggedCallbackHolder taggedCallbackHolder = (TaggedCallbackHolder) this.target;
                MediaMetadata mediaMetadata = (MediaMetadata) this.argument;
                PlayerHolder playerHolder = (PlayerHolder) taggedCallbackHolder.secondary;
                int sdkInt = Util2.SDK_INT;
                PlayerImpl playerImpl = playerHolder.player;
                // The metadata is stored on the player before event 25 is sent, so listeners that
                // read the player see the new value.
                playerImpl.mediaMetadata = mediaMetadata;
                playerImpl.listeners.sendEvent(25, new MetadataEvent(mediaMetadata));
                return;
            case 24:
                TaggedCallbackHolder callbackHolder = (TaggedCallbackHolder) this.target;
                PlaybackException playbackException = (PlaybackException) this.argument;
                synchronized (playbackException) {
                }
                PlayerHolder holder = (PlayerHolder) callbackHolder.secondary;
                int sdkVersion = Util2.SDK_INT;
                EventHub eventHub = holder.player.eventHub;
                // The event is built for the period the tracker currently holds and dispatched
                // under id 1020, with an EventTask tagged 20 carrying the exception.
                EventBuilder event = eventHub.createEvent((PeriodId) eventHub.periodTracker.currentPeriod);
                eventHub.dispatch(event, 1020, new EventTask(event, playbackException, (byte) 20));
                return;
            case 25:
                VideoSource.b((VideoSource) this.target, (VideoFrame) this.argument);
                return;
            case 26:
                SearchIndexer searchIndexer = (SearchIndexer) this.target;
                StatsTask statsTask = (StatsTask) this.argument;
                // The whole branch is skipped while SearchIndexer is in the disabled set.
                if (ExceptionGuard.disabledClasses.contains(SearchIndexer.class)) {
                    return;
                }
                try {
                    try {
                        // Cancelling the previous timer leaves at most one timer scheduled by this
                        // branch. Clearing lastHash means the next content reaching case 27 is
                        // sent, because no hash equals null there.
                        Timer previousTimer = searchIndexer.indexingTimer;
                        if (previousTimer != null) {
                            previousTimer.cancel();
                        }
                        searchIndexer.lastHash = null;
                        Timer timer = new Timer();
                        // A delay of 0 and a period of 1000 ms run the stats task at once and then
                        // about once per second.
                        timer.scheduleAtFixedRate(statsTask, 0L, 1000L);
                        searchIndexer.indexingTimer = timer;
                        return;
                    } catch (Exception e) {
                        Log.e(SearchIndexer.TAG, "Error scheduling indexing job", e);
                        return;
                    }
                } catch (Throwable t) {
                    ExceptionGuard.handleThrowable(SearchIndexer.class, t);
                    return;
                }
            case 27:
                String content = (String) this.target;
                SearchIndexer searchIndexer2 = (SearchIndexer) this.argument;
                if (ExceptionGuard.disabledClasses.contains(SearchIndexer.class)) {
                    return;
                }
                try {
                    byte[] bytes = content.getBytes(Charsets.b);
                    bytes.getClass();
                    // Hex digest of the content; nothing is sent when it matches the last one.
                    String hash;
                    try {
                        MessageDigest instance = MessageDigest.getInstance("");
                        instance.getClass();
                        instance.update(bytes);
                        byte[] digest = instance.digest();
                        StringBuilder sb = new StringBuilder();
                        digest.getClass();
                        int length = digest.length;
                        // Each digest byte becomes two hex digits, high nibble first. The & 15
                        // mask drops sign extension: byte -16 (0xF0) gives (-16 >> 4) & 15 = 15,
                        // written "f", then -16 & 15 = 0, written "0".
                        while (index < length) {
                            byte value = digest[index];
                            sb.append(Integer.toHexString((value >> 4) & 15));
                            sb.append(Integer.toHexString(value & 15));
                            index++;
                        }
                        hash = sb.toString();
                    } catch (NoSuchAlgorithmException e) {
                        hash = null;
                    }
                    Date expiry = AccessToken.l;
                    AccessToken accessToken = com.facebook.appevents.i.F();
                    boolean unchanged = false;
                    // A null hash never counts as unchanged, so such content is always sent, with
                    // a null hash.
                    if (hash != null && hash.equals(searchIndexer2.lastHash)) {
                        unchanged = true;
                    }
                    if (unchanged) {
                        return;
                    }
                    String tag = SearchIndexer.TAG;
                    searchIndexer2.sendIndex(FlowFactory.createRequest(content, accessToken, com.facebook.v.b()), hash);
                    return;
                } catch (Throwable t) {
                    ExceptionGuard.handleThrowable(SearchIndexer.class, t);
                    return;
                }
            case 28:
                String eventName = (String) this.target;
                String eventValue = (String) this.argument;
                // getClass() throws a NullPointerException if eventValue is null, before anything
                // is tracked.
                eventValue.getClass();
                HashSet trackedNames = TrackedEvents.NAMES;
                // Tracked with an empty float array.
                EventTracker.track(eventName, eventValue, new float[0]);
                return;
            default:
                ForegroundTask foregroundTask = (ForegroundTask) this.target;
                SettableFuture settableFuture = (SettableFuture) this.argument;
                // If the foreground task's future already holds a CancellationMarker, the settable
                // future is cancelled (with true) instead of being chained.
                if (foregroundTask.future.value instanceof CancellationMarker) {
                    settableFuture.cancel(true);
                    return;
                } else {
                    // Otherwise the settable future follows the future the worker returns from
                    // getForegroundInfoAsync.
                    settableFuture.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                }
        }
    }
}
