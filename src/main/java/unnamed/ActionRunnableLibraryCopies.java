/*
 * Runs one of several library callbacks on a stored target and argument, chosen by a byte tag. The
 * callbacks release an audio track, open a DRM session, apply a rect to a view, finish a fragment
 * transition, apply a batched player update, complete task sources, report a strict-mode violation
 * and finish a scheduled job; the rest hand off to renderer, AppLovin, flow, intent, view and
 * paint code. The constructors only store values, and run casts them to the types each case
 * expects, so a mismatched tag fails with ClassCastException. Tags with no case throw
 * IllegalArgumentException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.a0;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import emotion.onekm.model.facetalk.SignalingInfo;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.store.activity.ItemTodayActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
/**
 * ActionRunnable's tags that copy library internals (ExoPlayer's audio track, DRM and player
 * updates, WebRTC's EGL renderer, fragment transitions and strict mode, Firebase Messaging, task and
 * flow plumbing, the transport job service, AppLovin, and view and paint helpers) and that nothing in
 * the app constructs. Moved unchanged out of ActionRunnable.java, whose kept switch throws
 * IllegalArgumentException for these; the file stays out of the build (build/excluded.txt), like
 * DispatchRunnableLibraryCopies.java.
 */
public final class ActionRunnableLibraryCopies implements Runnable {
    /**
     * Chooses the case that run executes; the default case rejects tags without one.
     */
    public final byte tag;
    /**
     * Target and argument are cast in run to the types the tag's case needs, and they never change
     * after construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Builds tag 2, whose case applies the rect to the view; the helper parameter is not stored.
     */
    public ActionRunnableLibraryCopies(ViewRectHelper helper, View view, Rect rect) {
        this.tag = 2;
        this.target = view;
        this.argument = rect;
    }

    /**
     * The general constructor: the caller must pair the tag with a target and an argument of the
     * types its case casts to.
     */
    public ActionRunnableLibraryCopies(Object executorOrTrack, Object releaserOrHolder, byte tag) {
        this.tag = tag;
        this.target = executorOrTrack;
        this.argument = releaserOrHolder;
    }

    @Override
    public final void run() {
        // Working values for tag 8, declared before the switch.
        boolean hasPending;
        boolean positionChanged;
        long contentPositionMs;
        switch (this.tag) {
            case 0 -> {
                // The finally clause releases the releaser and counts the track off even if flush
                // or release throws.
                AudioTrack audioTrack = (AudioTrack) this.target;
                Releaser releaser = (Releaser) this.argument;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    releaser.release();
                    synchronized (AudioRenderer.lock) {
                        // The shared count and executor are changed under AudioRenderer.lock, and
                        // the release that takes the count to zero shuts the executor down and
                        // clears it: with two active tracks, the first release leaves it running
                        // and the second stops it.
                        if (--AudioRenderer.activeCount == 0) {
                            AudioRenderer.executor.shutdown();
                            AudioRenderer.executor = null;
                        }
                    }
                }
            }
            case 1 -> {
                DrmSessionHolder holder = (DrmSessionHolder) this.target;
                EventDispatcher eventDispatcher = (EventDispatcher) this.argument;
                com.google.android.exoplayer2.drm.b manager = holder.manager;
                // Opens a session only when the manager's p is non-zero and the holder has not
                // been released, then adds the holder to the manager's n.
                if (manager.p != 0 && !holder.released) {
                    Looper looper = manager.t;
                    // getClass throws NullPointerException here when the looper is null, before
                    // any session is opened.
                    looper.getClass();
                    holder.session = manager.f(looper, holder.mode, eventDispatcher, false);
                    manager.n.add(holder);
                }
            }
            case 2 -> ViewRectHelper.applyRect((Rect) this.argument, (View) this.target);
            case 3 -> {
                androidx.fragment.app.e currentState = (androidx.fragment.app.e) this.target;
                a0 emittedState = (a0) this.argument;
                currentState.a();
                // The completion message is built only when verbose logging is enabled for the
                // FragmentManager tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Transition for operation ");
                    sb.append(emittedState);
                    sb.append(" has completed");
                    Log.v("FragmentManager", sb.toString());
                }
            }
            case 6 -> EglRenderer.g((EglRenderer) this.target, (Runnable) this.argument);
            case 7 -> EglRenderer.e((EglRenderer) this.target, (CountDownLatch) this.argument);
            case 8 -> {
                Timeline newTimeline;
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                // Each update takes its delta off the pending count and records any position and
                // reason it carries, but the state is applied only when the count reaches zero:
                // with a count of 2 and two updates of delta 1, only the second one applies.
                playerImpl.pendingOperations -= ((PlayerUpdate) this.argument).delta;
                if (((PlayerUpdate) this.argument).hasPosition) {
                    playerImpl.pendingPosition = ((PlayerUpdate) this.argument).position;
                    playerImpl.pendingPositionUpdate = true;
                }
                if (((PlayerUpdate) this.argument).hasReason) {
                    // A reason from an earlier update stays in place when this one carries none.
                    playerImpl.pendingReason = ((PlayerUpdate) this.argument).reason;
                }
                if (playerImpl.pendingOperations == 0) {
                    newTimeline = ((PlayerUpdate) this.argument).playerState.timeline;
                    // Going from a non-empty timeline to an empty one resets the pending window
                    // index to -1 and its position to 0.
                    if (!playerImpl.playerState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerImpl.pendingWindowIndex = -1;
                        playerImpl.pendingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List asList = Arrays.asList(((ArrayTimeline) newTimeline).windows);
                        // The new timeline must have exactly one window per held window; each
                        // holder then gets the window at its own index.
                        Assertions2.checkState(asList.size() == playerImpl.windowHolders.size());
                        for (int i = 0; i < asList.size(); i++) {
                            ((WindowHolder) playerImpl.windowHolders.get(i)).timeline = (Timeline) asList.get(i);
                        }
                    }
                    if (playerImpl.pendingPositionUpdate) {
                        // A position change is reported when the period id differs or when the new
                        // durationUs differs from the current estimatedPositionUs.
                        hasPending = !((PlayerUpdate) this.argument).playerState.periodId.equals(playerImpl.playerState.periodId) || ((PlayerUpdate) this.argument).playerState.durationUs != playerImpl.playerState.estimatedPositionUs;
                        if (hasPending) {
                            // For an empty timeline or an ad period, the content position is
                            // durationUs itself; otherwise it adds the window's
                            // positionInFirstPeriodUs after getPeriodByUid fills the window.
                            if (newTimeline.isEmpty() || ((PlayerUpdate) this.argument).playerState.periodId.isAd()) {
                                contentPositionMs = ((PlayerUpdate) this.argument).playerState.durationUs;
                            } else {
                                PlayerState playerStateArg = ((PlayerUpdate) this.argument).playerState;
                                MediaPeriodId mediaPeriodId = playerStateArg.periodId;
                                long positionUs = playerStateArg.durationUs;
                                Object obj = mediaPeriodId.uid;
                                TimelineWindow window = playerImpl.window;
                                newTimeline.getPeriodByUid(obj, window);
                                contentPositionMs = positionUs + window.positionInFirstPeriodUs;
                            }
                        } else {
                            // The same fixed value as in the branch below marks that no content
                            // position is sent.
                            contentPositionMs = -9223372036854775807L;
                        }
                    } else {
                        contentPositionMs = -9223372036854775807L;
                        hasPending = false;
                    }
                    // The flag is cleared before the state is applied, so the next batch starts
                    // with no position pending.
                    playerImpl.pendingPositionUpdate = false;
                    positionChanged = hasPending;
                    playerImpl.updatePlayerState(((PlayerUpdate) this.argument).playerState, 1, playerImpl.pendingReason, positionChanged, playerImpl.pendingPosition, contentPositionMs, -1, false);
                }
            }
            case 9 -> ((IntentHandler) this.target).handle((Intent) this.argument);
            case 10 -> {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.argument;
                try {
                    // The call's result completes the task, and an Exception fails it instead; an
                    // Error leaves the task incomplete and propagates out of run.
                    taskSource.setResult(messaging.a());
                } catch (Exception e) {
                    taskSource.setException(e);
                }
            }
            case 11 -> {
                String str = (String) this.target;
                FragmentViolation violation = (FragmentViolation) this.argument;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Policy violation with PENALTY_DEATH in ");
                sb2.append(str);
                // Logs the violation with the given name, then throws it on the running thread,
                // which ends the run.
                Log.e("FragmentStrictMode", sb2.toString(), violation);
                throw violation;
            }
            case 12 -> ((FlowCollector) this.target).emit((EmitValue) this.argument, Unit.a);
            case 13 -> {
                ResultSupplier supplier = (ResultSupplier) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.argument;
                try {
                    // Completes the task with compute's result or, on an Exception, with that
                    // exception.
                    taskSource.setResult(supplier.compute());
                } catch (Exception e) {
                    taskSource.setException(e);
                }
            }
            case 15 -> {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the job scheduler that the job needs no reschedule.
                jobService.jobFinished(jobParameters, false);
            }
            case 16 -> MaxFullscreenAdImpl.n((MaxFullscreenAdImpl) this.target, (Long) this.argument);
            case 17 -> MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.target, (MaxAd) this.argument);
            case 18 -> MaxFullscreenAdImpl.b.f((MaxFullscreenAdImpl.b) this.target, (com.applovin.impl.c3) this.argument);
            case 19 -> MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.argument);
            case 20 -> {
                View buttonUI = (View) this.target;
                ViewAction viewAction = (ViewAction) this.argument;
                // The whole case is skipped when ViewAction's class is listed as ignored;
                // otherwise the action runs only on an EditText, and any Throwable is reported
                // instead of thrown.
                if (!ExceptionGuard.ignoredClasses.contains(ViewAction.class)) {
                    try {
                        if (buttonUI instanceof EditText) {
                            viewAction.apply(buttonUI);
                        }
                    } catch (Throwable th) {
                        ExceptionGuard.report(ViewAction.class, th);
                    }
                }
            }
            case 21 -> {
                // Passes the holder's native paint to the consumer held as the argument.
                NativePaintHolder holder2 = (NativePaintHolder) this.target;
                ((ObjectConsumer) this.argument).accept(holder2.getNativePaint());
            }
            // Tags 4, 5 and 14, negative tags and any tag above 21 end up here.
            default -> throw new IllegalArgumentException("ActionRunnableLibraryCopies holds tags 0 to 3, 6 to 13 and 15 to 21");
        }
    }
}
