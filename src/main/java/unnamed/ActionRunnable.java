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

/** Runs one of several deferred actions, selected by {@link #tag}, on a target and an argument. */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); the target and argument must have the types that branch casts
     * to, or run() throws ClassCastException.
     */
    public final byte tag;
    public final Object target;
    public final Object argument;

    public ActionRunnable(ViewRectHelper helper, View view, Rect rect) {
        this.tag = 2;
        this.target = view;
        this.argument = rect;
    }

    /**
     * Callers pick the tag, so the object types passed here must match that tag's branch in run().
     */
    public ActionRunnable(Object executorOrTrack, Object releaserOrHolder, byte tag) {
        this.tag = tag;
        this.target = executorOrTrack;
        this.argument = releaserOrHolder;
    }

    @Override
    public final void run() {
        boolean hasPending;
        boolean positionChanged;
        long contentPositionMs;
        switch (this.tag) {
            case 0 -> {
                AudioTrack audioTrack = (AudioTrack) this.target;
                Releaser releaser = (Releaser) this.argument;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Done in finally so the releaser and the shared count still run when flush()
                    // or release() throws.
                    releaser.release();
                    synchronized (AudioRenderer.lock) {
                        // The last active instance shuts the shared executor down and nulls the
                        // field under the lock, so a shut-down executor is never left in place.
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
                // Skipped when p is 0 or the holder was released meanwhile, so a released holder
                // never gets a session or joins n.
                if (manager.p != 0 && !holder.released) {
                    Looper looper = manager.t;
                    // Throws NullPointerException here if t is null, before f is called.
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
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Transition for operation ");
                    sb.append(emittedState);
                    sb.append(" has completed");
                    Log.v("FragmentManager", sb.toString());
                }
            }
            case 4 -> {
                Callable callable = (Callable) this.target;
                ResultCompleter completer = (CompleterImpl) ((TaggedCallbackAdapter) this.argument).target;
                try {
                    // Any Exception from the callable goes to fail(); Errors still propagate out
                    // of run().
                    completer.complete(callable.call());
                } catch (Exception e) {
                    completer.fail(e);
                }
            }
            case 5 -> {
                PrefsStore prefsStore = (PrefsStore) this.target;
                Context context = (Context) this.argument;
                // Loaded at most once, and only when a context is given; mode 0 is MODE_PRIVATE.
                if (prefsStore.prefs == null && context != null) {
                    prefsStore.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
            }
            case 6 -> EglRenderer.g((EglRenderer) this.target, (Runnable) this.argument);
            case 7 -> EglRenderer.e((EglRenderer) this.target, (CountDownLatch) this.argument);
            case 8 -> {
                Timeline newTimeline;
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                // Updates are batched: position and reason accumulate, and state is applied only
                // when the pending count drops back to 0.
                playerImpl.pendingOperations -= ((PlayerUpdate) this.argument).delta;
                if (((PlayerUpdate) this.argument).hasPosition) {
                    playerImpl.pendingPosition = ((PlayerUpdate) this.argument).position;
                    playerImpl.pendingPositionUpdate = true;
                }
                if (((PlayerUpdate) this.argument).hasReason) {
                    playerImpl.pendingReason = ((PlayerUpdate) this.argument).reason;
                }
                if (playerImpl.pendingOperations == 0) {
                    newTimeline = ((PlayerUpdate) this.argument).playerState.timeline;
                    // Going from a non-empty to an empty timeline resets the pending window to
                    // index -1 at position 0.
                    if (!playerImpl.playerState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerImpl.pendingWindowIndex = -1;
                        playerImpl.pendingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List asList = Arrays.asList(((ArrayTimeline) newTimeline).windows);
                        // Each window must have a holder; holder i gets window i's timeline, so
                        // the two lists must be the same length.
                        Assertions2.checkState(asList.size() == playerImpl.windowHolders.size());
                        for (int i = 0; i < asList.size(); i++) {
                            ((WindowHolder) playerImpl.windowHolders.get(i)).timeline = (Timeline) asList.get(i);
                        }
                    }
                    if (playerImpl.pendingPositionUpdate) {
                        // A position change is reported only if the period id differs or
                        // durationUs differs from estimatedPositionUs.
                        hasPending = !((PlayerUpdate) this.argument).playerState.periodId.equals(playerImpl.playerState.periodId) || ((PlayerUpdate) this.argument).playerState.durationUs != playerImpl.playerState.estimatedPositionUs;
                        if (hasPending) {
                            // For an empty timeline or an ad period, durationUs is used unchanged.
                            if (newTimeline.isEmpty() || ((PlayerUpdate) this.argument).playerState.periodId.isAd()) {
                                contentPositionMs = ((PlayerUpdate) this.argument).playerState.durationUs;
                            } else {
                                PlayerState playerStateArg = ((PlayerUpdate) this.argument).playerState;
                                MediaPeriodId mediaPeriodId = playerStateArg.periodId;
                                long positionUs = playerStateArg.durationUs;
                                Object obj = mediaPeriodId.uid;
                                TimelineWindow window = playerImpl.window;
                                newTimeline.getPeriodByUid(obj, window);
                                // Offset by the window's start within its first period, e.g.
                                // 5,000,000 + 1,000,000 = 6,000,000.
                                contentPositionMs = positionUs + window.positionInFirstPeriodUs;
                            }
                        } else {
                            // Long.MIN_VALUE + 1, passed when no position change is reported.
                            contentPositionMs = -9223372036854775807L;
                        }
                    } else {
                        contentPositionMs = -9223372036854775807L;
                        hasPending = false;
                    }
                    // Cleared once the batch is applied; pendingPosition and pendingReason keep
                    // their values.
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
                    // Any Exception from a() fails the task instead of escaping run().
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
                Log.e("FragmentStrictMode", sb2.toString(), violation);
                // Always throws after logging, so the message is recorded before the violation
                // leaves run().
                throw violation;
            }
            case 12 -> ((FlowCollector) this.target).emit((EmitValue) this.argument, Unit.a);
            case 13 -> {
                ResultSupplier supplier = (ResultSupplier) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.argument;
                try {
                    taskSource.setResult(supplier.compute());
                } catch (Exception e) {
                    taskSource.setException(e);
                }
            }
            case 14 -> {
                AdManagerComponent adManagerComponent = (AdManagerComponent) this.target;
                ItemTodayActivity itemTodayActivity = (ItemTodayActivity) this.argument;
                ((EditText) adManagerComponent.lbbProvider).requestFocus();
                // Focus is requested first because the soft keyboard is shown for the focused
                // view.
                Object systemService = itemTodayActivity.getSystemService("input_method");
                // Throws NullPointerException if the service lookup returned null.
                systemService.getClass();
                ((InputMethodManager) systemService).showSoftInput((EditText) adManagerComponent.lbbProvider, 2);
            }
            case 15 -> {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // false means the job is not rescheduled.
                jobService.jobFinished(jobParameters, false);
            }
            case 16 -> MaxFullscreenAdImpl.n((MaxFullscreenAdImpl) this.target, (Long) this.argument);
            case 17 -> MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.target, (MaxAd) this.argument);
            case 18 -> MaxFullscreenAdImpl.b.f((MaxFullscreenAdImpl.b) this.target, (com.applovin.impl.c3) this.argument);
            case 19 -> MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.argument);
            case 20 -> {
                View buttonUI = (View) this.target;
                ViewAction viewAction = (ViewAction) this.argument;
                // Once ViewAction's class is in ignoredClasses it is skipped; otherwise throwables
                // are reported instead of propagating.
                if (!ExceptionGuard.ignoredClasses.contains(ViewAction.class)) {
                    try {
                        // The action applies only to EditText views; any other view is left
                        // unchanged.
                        if (buttonUI instanceof EditText) {
                            viewAction.apply(buttonUI);
                        }
                    } catch (Throwable th) {
                        ExceptionGuard.report(ViewAction.class, th);
                    }
                }
            }
            case 21 -> {
                NativePaintHolder holder2 = (NativePaintHolder) this.target;
                ((ObjectConsumer) this.argument).accept(holder2.getNativePaint());
            }
            case 22 -> {
                WebRtcClient rtcClient = (WebRtcClient) this.target;
                IceCandidate iceCandidate = (IceCandidate) this.argument;
                PeerConnection peerConnection = rtcClient.peerConnection;
                // Candidates are dropped when there is no connection or the client is closed.
                if (peerConnection != null && !rtcClient.closed) {
                    ArrayList arrayList = rtcClient.queuedCandidates;
                    // While the queue list exists candidates are buffered; once it is null they go
                    // straight to the connection.
                    if (arrayList != null) {
                        arrayList.add(iceCandidate);
                    } else {
                        peerConnection.addIceCandidate(iceCandidate);
                    }
                }
            }
            case 23 -> {
                WebRtcClient rtcClient2 = (WebRtcClient) this.target;
                PeerConnectionFactory.Options options = (PeerConnectionFactory.Options) this.argument;
                EglBase eglBase = rtcClient2.eglBase;
                ResultDispatcher callbacks = rtcClient2.callbacks;
                // Resets the closed and camera flags so a client reopened after an error accepts
                // events again.
                rtcClient2.closed = false;
                try {
                    callbacks.getClass();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                callbacks.getClass();
                rtcClient2.cameraStarted = false;
                Log.w("PCRTCClient", "External OpenSLES ADM not implemented yet.");
                RecordErrorCallback recordErrorCallback = new RecordErrorCallback(rtcClient2);
                TrackErrorCallback trackErrorCallback = new TrackErrorCallback(rtcClient2);
                RecordStateCallback recordStateCallback = new RecordStateCallback();
                TrackStateCallback trackStateCallback = new TrackStateCallback();
                // Asks for hardware echo cancellation and noise suppression, with no samples-ready
                // callback.
                AudioDeviceModule audioDeviceModule = JavaAudioDeviceModule.builder(rtcClient2.appContext).setSamplesReadyCallback(null).setUseHardwareAcousticEchoCanceler(true).setUseHardwareNoiseSuppressor(true).setAudioRecordErrorCallback(recordErrorCallback).setAudioTrackErrorCallback(trackErrorCallback).setAudioRecordStateCallback(recordStateCallback).setAudioTrackStateCallback(trackStateCallback).createAudioDeviceModule();
                Log.d("PCRTCClient", "Factory networkIgnoreMask option: " + options.networkIgnoreMask);
                rtcClient2.peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options).setAudioDeviceModule(audioDeviceModule).setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, false)).setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext())).createPeerConnectionFactory();
                Log.d("PCRTCClient", "Peer connection factory created.");
                // Released right after the factory is built; this branch does not use the module
                // again.
                audioDeviceModule.release();
            }
            case 24 -> {
                WebRtcClient rtcClient3 = (WebRtcClient) this.target;
                String str2 = (String) this.argument;
                // Only the first error is handled; setting closed makes later errors and the
                // candidate and SDP branches do nothing.
                if (!rtcClient3.closed) {
                    FaceTalkActivity faceTalkActivity = rtcClient3.activity;
                    faceTalkActivity.getClass();
                    FaceTalkActivity.logDebug("onPeerConnectionError : " + str2);
                    faceTalkActivity.hangUp("refund");
                    faceTalkActivity.toggleFilterFragment();
                    rtcClient3.closed = true;
                }
            }
            case 25 -> {
                WebRtcClient rtcClient4 = (WebRtcClient) this.target;
                IceCandidate[] iceCandidateArr = (IceCandidate[]) this.argument;
                if (rtcClient4.peerConnection != null && !rtcClient4.closed) {
                    rtcClient4.addRemoteCandidates();
                    rtcClient4.peerConnection.removeIceCandidates(iceCandidateArr);
                }
            }
            case 26 -> {
                WebRtcClient rtcClient5 = (WebRtcClient) this.target;
                SessionDescription sessionDescription = (SessionDescription) this.argument;
                ResultDispatcher followUp = rtcClient5.callbacks;
                if (rtcClient5.peerConnection != null && !rtcClient5.closed) {
                    String str3 = sessionDescription.description;
                    // The SDP text is rewritten before use: ISAC is preferred once the camera has
                    // started, and VP8 when a camera is present.
                    if (rtcClient5.cameraStarted) {
                        str3 = WebRtcClient.preferCodec(str3, "ISAC", true);
                    }
                    if (rtcClient5.hasCamera()) {
                        followUp.getClass();
                        str3 = WebRtcClient.preferCodec(str3, "VP8", false);
                    }
                    followUp.getClass();
                    Log.d("PCRTCClient", "Set remote SDP.");
                    // A new description keeps the original type and carries the edited SDP text.
                    SessionDescription sessionDescription2 = new SessionDescription(sessionDescription.type, str3);
                    rtcClient5.peerConnection.setRemoteDescription(rtcClient5.sdpObserver, sessionDescription2);
                }
            }
            case 27 -> {
                PeerConnectionObserver observer = (PeerConnectionObserver) this.target;
                PeerConnection.IceConnectionState iceConnectionState = (PeerConnection.IceConnectionState) this.argument;
                WebRtcClient rtcClient6 = observer.owner;
                FaceTalkActivity faceTalkActivity2 = rtcClient6.activity;
                Log.d("PCRTCClient", "IceConnectionState: " + iceConnectionState);
                // Only FAILED reports an error; CONNECTED and DISCONNECTED are just logged, and
                // other states only hit the first log.
                if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                    faceTalkActivity2.getClass();
                    FaceTalkActivity.logDebug("onIceConnected");
                } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    faceTalkActivity2.getClass();
                    FaceTalkActivity.logDebug("onIceDisconnected");
                } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                    rtcClient6.reportError("ICE connection failed.");
                }
            }
            case 28 -> {
                PeerConnectionObserver observer2 = (PeerConnectionObserver) this.target;
                IceCandidate[] iceCandidateArr2 = (IceCandidate[]) this.argument;
                FaceTalkSignaling faceTalkSignaling = observer2.owner.activity.signaling;
                if (faceTalkSignaling != null) {
                    FaceTalkActivity.logDebug("# sendLocalIceCandidateRemovals");
                    faceTalkSignaling.getClass();
                    SignalingInfo signalingInfo = FaceTalkSignaling.currentInfo;
                    // Missing signaling info or a null array is reported when an activity is
                    // attached; a missing room is reported without that check.
                    if (signalingInfo == null || iceCandidateArr2 == null) {
                        FaceTalkActivity faceTalkActivity3 = faceTalkSignaling.activity;
                        if (faceTalkActivity3 != null) {
                            faceTalkActivity3.onSignalingError("sendLocalIceCandidateRemovals");
                        }
                    } else if (signalingInfo.room == null) {
                        faceTalkSignaling.activity.onSignalingError("sendLocalIceCandidateRemovals");
                    } else {
                        JsonArray jsonArray = new JsonArray();
                        for (IceCandidate iceCandidate2 : iceCandidateArr2) {
                            RequestParams jsonParam = new RequestParams();
                            jsonParam.putInt(iceCandidate2.sdpMLineIndex, "sdpMLineIndex");
                            jsonParam.putString("sdpMid", iceCandidate2.sdpMid);
                            jsonParam.putString("sdp", iceCandidate2.sdp);
                            jsonArray.elements.add(jsonParam);
                        }
                        // Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters;
                        // getBytes uses the platform default charset.
                        String str4 = new String(Base64.encode(jsonArray.toString().getBytes(), 0));
                        String str5 = FaceTalkSignaling.currentInfo.room.channel;
                        // Removals go to the room channel as "iceremove"; single new candidates
                        // use "ice".
                        AppUtil.sendSignaling(str5, "iceremove", str4, new ViewModelFactory(faceTalkSignaling, (byte) 3));
                    }
                }
            }
            // Handles every tag other than 0 to 28.
            default -> {
                PeerConnectionObserver observer3 = (PeerConnectionObserver) this.target;
                IceCandidate iceCandidate3 = (IceCandidate) this.argument;
                FaceTalkSignaling faceTalkSignaling2 = observer3.owner.activity.signaling;
                if (faceTalkSignaling2 != null) {
                    FaceTalkActivity.logDebug("# sendLocalIceCandidate");
                    faceTalkSignaling2.getClass();
                    SignalingInfo signalingInfo2 = FaceTalkSignaling.currentInfo;
                    if (signalingInfo2 == null || iceCandidate3 == null) {
                        FaceTalkActivity faceTalkActivity4 = faceTalkSignaling2.activity;
                        if (faceTalkActivity4 != null) {
                            faceTalkActivity4.onSignalingError("sendLocalIceCandidate");
                        }
                    } else if (signalingInfo2.room == null) {
                        faceTalkSignaling2.activity.onSignalingError("sendLocalIceCandidate");
                    } else {
                        RequestParams jsonParam2 = new RequestParams();
                        jsonParam2.putString("sdpMid", iceCandidate3.sdpMid);
                        jsonParam2.putInt(iceCandidate3.sdpMLineIndex, "sdpMLineIndex");
                        jsonParam2.putString("sdp", iceCandidate3.sdp);
                        String str6 = new String(Base64.encode(jsonParam2.toString().getBytes(), 0));
                        String str7 = FaceTalkSignaling.currentInfo.room.channel;
                        AppUtil.sendSignaling(str7, "ice", str6, new ViewModelFactory(faceTalkSignaling2, (byte) 4));
                    }
                }
            }
        }
    }
}
