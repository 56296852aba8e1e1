/*
 * Runs a one-to-one video call screen. onCreate first checks that every required view exists, that
 * the user is logged in and that camera and microphone access are granted; it then adds the
 * explore fragment and calls toggleFilterFragment, which runs initCall. initCall loads the ICE
 * servers, creates a fresh signaling object and, only while no peer client exists, sets up the EGL
 * context, both renderers, the WebRtcClient and a camera capturer. The signaling callbacks
 * (onSignalingConnectedToRoom, onRemoteDescription, sendSdp) drive the offer/answer exchange
 * according to the room's initiator flag. hangUp tears down signaling, the peer client and the
 * renderers; onSignalingError then starts a fresh setup. The signaling, signalingInfo and
 * peerClient fields, plus the static FaceTalkSignaling.currentInfo, are the state these methods
 * share, and a null value in them is how later callbacks tell the call has ended.
 */
package emotion.onekm.ui.facetalk;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import emotion.onekm.define.DefineUrlPath;

import android.content.BroadcastReceiver;
import android.Manifest;
import android.media.AudioManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.facebook.internal.c;

import emotion.onekm.OnekmApplication;
import emotion.onekm.R;
import emotion.onekm.model.facetalk.SignalingInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.Logging;
import org.webrtc.MediaSource;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;

import unnamed.AppPrefs;
import unnamed.AppRtcAudioManager;
import unnamed.AppUtil;
import unnamed.DebugUtils;
import unnamed.AudioSessionHelper;
import unnamed.AudioState;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.AppRTCBluetoothManager;
import unnamed.BluetoothState;
import unnamed.CallbackHelper;
import emotion.onekm.databinding.ActivityFacetalkBinding;
import unnamed.ContinuationHolder;
import unnamed.DeferredAction;
import unnamed.DisconnectCallback;
import unnamed.ErrorReporter;
import unnamed.FaceTalkSignaling;
import unnamed.FaceTalkTask;
import emotion.onekm.ui.facetalk.fragment.FaceTalkConnectedFragment;
import emotion.onekm.ui.facetalk.fragment.FaceTalkExploreFragment;
import emotion.onekm.ui.facetalk.fragment.FaceTalkFilterFragment;
import unnamed.HttpUtils;
import unnamed.ModeHelper;
import unnamed.OfferCallback;
import unnamed.PathUtils;
import unnamed.ProgressDialog2;
import unnamed.RendererSink;
import unnamed.RequestParams;
import unnamed.ResultDispatcher;
import unnamed.VelmeRenManager;
import unnamed.TaggedDispatcher;
import unnamed.TaskRunnable3;
import unnamed.ActionRunnable;
import unnamed.ViewUtils;
import unnamed.WebRtcClient;
import unnamed.WebRtcTask;
import unnamed.Id3Options;

public class FaceTalkActivity extends BaseBillingActivity {
    /**
     * Both permissions must already be granted when onCreate runs; if either is missing the
     * activity finishes before any call setup starts.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Set from string resources in initCall and again when the signaling reports no room info
     * while a status is pending.
     */
    public String statusMessage;
    public AppRtcAudioManager audioManager;
    public ActivityFacetalkBinding viewBinding;
    /**
     * Created by initCall only while null and set back to null by hangUp, so one client exists per
     * call. Each task is submitted to its executor only if errorReported is false.
     */
    public WebRtcClient peerClient;
    public EglBase eglBase;
    /**
     * Replaced on every initCall and cleared by hangUp; the signaling callbacks below return early
     * when it is null, so late events after a hang-up are ignored.
     */
    public FaceTalkSignaling signaling;
    /**
     * Room info delivered by onSignalingConnectedToRoom; its initiator flag decides whether this
     * side sends the offer or the answer.
     */
    public SignalingInfo signalingInfo;
    public FaceTalkFilterFragment filterFragment;
    public FaceTalkExploreFragment exploreFragment;
    public FaceTalkConnectedFragment overlayFragment;
    public ResultDispatcher mediaRouter;
    public ProgressDialog2 permissionHelper;
    /**
     * Set by abortCall; passed to the signaling's reportStatus by startCall and when the room
     * comes back with status 2.
     */
    public String pendingStatus = "";
    /**
     * pipSink is the only entry in sinkList, which initCall hands to the client as its remote
     * renderers, so remote video goes wherever this sink currently points.
     */
    public final RendererSink pipSink = new RendererSink();
    /**
     * Handed to the client by initCall as its local renderer, so the camera image goes wherever
     * this sink currently points. Its renderer is swapped or cleared only under the sink's own
     * lock.
     */
    public final RendererSink fullscreenSink = new RendererSink();
    public final ArrayList sinkList = new ArrayList();
    /**
     * Filled once from remote configuration by initCall and reused by every later call setup in
     * this activity.
     */
    public final ArrayList iceServers = new ArrayList();
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity; it
     * runs the connect timeout.
     */
    public final Handler handler = new Handler();
    /**
     * Posted 40 seconds after each room connection and removed by hangUp.
     */
    public final FaceTalkTask connectTimeoutTask = new FaceTalkTask(this, (byte) 0);
    /**
     * Posted 330 ms after each toggleFilterFragment and removed by abortCall, so an abort cancels
     * a pending toggle.
     */
    public final TaskRunnable3 filterToggleTask = new TaskRunnable3(this, (byte) 20);
    public TaggedDispatcher eventSink;

    /**
     * Tries front-facing cameras first, then every other camera, returning the first device whose
     * capturer is created. A device whose createCapturer returns null is skipped. For example,
     * with devices "0" (back) and "1" (front), the first pass tries "1"; "0" is tried only if "1"
     * yields no capturer. The method returns null when no device yields a capturer, and initCall
     * then finishes the activity.
     */
    public static CameraVideoCapturer createCapturer(CameraEnumerator cameraEnumerator) {
        String[] deviceNames = cameraEnumerator.getDeviceNames();
        Logging.d("FaceTalk", "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (cameraEnumerator.isFrontFacing(deviceName)) {
                Logging.d("FaceTalk", "Creating front facing camera capturer.");
                CameraVideoCapturer capturer = cameraEnumerator.createCapturer(deviceName, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        Logging.d("FaceTalk", "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!cameraEnumerator.isFrontFacing(deviceName)) {
                Logging.d("FaceTalk", "Creating other camera capturer.");
                CameraVideoCapturer capturer = cameraEnumerator.createCapturer(deviceName, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        return null;
    }

    public static void logDebug(String message) {
        Log.d("FaceTalk", message);
    }

    /**
     * A developer's trace of the call's signaling (SignalingManager's): logged, and added as a
     * line to the debug text at the top of the screen.
     */
    public final void devMessage(String message) {
        logDebug(message);
        runOnUiThread(() -> this.viewBinding.debugTextview.append(message + "\n"));
    }

    /**
     * Hands the next frame of the call's full-screen video to listener once, as a bitmap (the
     * police report's capture); the frame listener is taken off the view again after that frame.
     */
    public final void screenCapture(EglRenderer.FrameListener listener) {
        // A scale of 1.0F asks the renderer for a bitmap at the view's full frame size.
        SurfaceViewRenderer view = (SurfaceViewRenderer) this.viewBinding.fullscreenVideoView;
        view.addFrameListener(new EglRenderer.FrameListener() {
            @Override
            public void onFrame(Bitmap bitmap) {
                // onFrame runs on the renderer's own thread, where the WebRTC EglRenderer refuses
                // removeFrameListener, so the removal is posted to the view's thread.
                view.post(() -> view.removeFrameListener(this));
                listener.onFrame(bitmap);
            }
        }, 1.0F);
    }

    /**
     * Points the two sinks at the two views. With state true, the local camera (fullscreenSink)
     * draws into the full-screen view and the remote video (pipSink) into the small view. With
     * state false, the views swap. Mirroring follows whichever view shows the local camera: with
     * true the full-screen view is mirrored and the small one is not.
     */
    public final void swapVideoViews(boolean state) {
        RendererSink fullscreenSink = this.fullscreenSink;
        SurfaceViewRenderer fullscreenRenderer = (SurfaceViewRenderer) (state ? this.viewBinding.fullscreenVideoView : this.viewBinding.pipVideoView);
        // Each sink is rewritten under its own lock, the same lock hangUp uses to clear it, so a
        // frame never sees a half-set renderer.
        synchronized (fullscreenSink) {
            fullscreenSink.renderer = fullscreenRenderer;
        }
        RendererSink rendererSink = this.pipSink;
        SurfaceViewRenderer pipRenderer = (SurfaceViewRenderer) (state ? this.viewBinding.pipVideoView : this.viewBinding.fullscreenVideoView);
        synchronized (rendererSink) {
            rendererSink.renderer = pipRenderer;
        }
        ((SurfaceViewRenderer) this.viewBinding.fullscreenVideoView).setMirror(state);
        ((SurfaceViewRenderer) this.viewBinding.pipVideoView).setMirror(!state);
        runOnUiThread(new DeferredAction(this, state, (byte) 1));
    }

    /**
     * Stores the status to report later, refreshes the explore fragment and cancels a pending
     * filterToggleTask before posting a UI task. Any exception is recorded to Crashlytics and
     * swallowed, so a failed abort leaves the call running.
     */
    public final void abortCall(String pendingStatus) {
        try {
            this.pendingStatus = pendingStatus;
            this.exploreFragment.udpateInfo();
            ((FrameLayout) this.viewBinding.exploreContainer).removeCallbacks(this.filterToggleTask);
            runOnUiThread(new FaceTalkTask(this, (byte) 2));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each call runs initCall first, which creates a new signaling object and, after a hang-up, a
     * new peer client. If a fragment tagged "filter" is already attached, the filterFragment field
     * is refreshed instead of being added twice. filterToggleTask is posted 330 ms later in either
     * case. Exceptions are recorded and swallowed.
     */
    public final void toggleFilterFragment() {
        try {
            initCall();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (((FaceTalkFilterFragment) supportFragmentManager.findFragmentByTag("filter")) != null) {
                this.filterFragment.udpateInfo();
            } else {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, this.filterFragment, "filter");
                // commitAllowingStateLoss avoids the exception a plain commit throws once the
                // activity state is saved; this method is also reached from onSignalingError.
                transaction.commitAllowingStateLoss();
            }
            ((FrameLayout) this.viewBinding.exploreContainer).postDelayed(this.filterToggleTask, 330L);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sets up a new call through initCall and reports pendingStatus to the signaling object that
     * initCall has just created. That object is null only if initCall failed before creating it.
     */
    public final void startCall() {
        initCall();
        logDebug("startCall");
        System.currentTimeMillis();
        FaceTalkSignaling faceTalkSignaling = this.signaling;
        if (faceTalkSignaling != null) {
            faceTalkSignaling.reportStatus(this.pendingStatus);
        }
        runOnUiThread(new FaceTalkTask(this, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(2630784);
        getWindow().getDecorView().setSystemUiVisibility(4100);
        View view = getLayoutInflater().inflate(R.layout.activity_facetalk, null, false);
        // missingId moves to the next view ID only after the previous view is found. On failure it
        // therefore names the first absent view; for example, if debug_textview is absent, it
        // still holds R.id.debug_textview when the error is raised below.
        int missingId = R.id.debug_scrollview;
        if (ViewUtils.findChildViewById(R.id.debug_scrollview, view) != null) {
            missingId = R.id.debug_textview;
            if (ViewUtils.findChildViewById(R.id.debug_textview, view) != null) {
                missingId = R.id.explore_container;
                FrameLayout exploreContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.explore_container, view);
                if (exploreContainer != null) {
                    missingId = R.id.fragment_container;
                    FrameLayout fragmentContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.fragment_container, view);
                    if (fragmentContainer != null) {
                        missingId = R.id.fullscreen_video_view;
                        SurfaceViewRenderer fullscreenView = (SurfaceViewRenderer) ViewUtils.findChildViewById(R.id.fullscreen_video_view, view);
                        if (fullscreenView != null) {
                            missingId = R.id.pip_video_view;
                            SurfaceViewRenderer pipView = (SurfaceViewRenderer) ViewUtils.findChildViewById(R.id.pip_video_view, view);
                            if (pipView != null) {
                                this.viewBinding = ActivityFacetalkBinding.bind(view);
                                setContentView(view);
                                // The back-press callback is tied to this activity's lifecycle
                                // owner, so it is removed automatically when the activity is
                                // destroyed.
                                getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 24));
                                // A user who is not logged in gets no call setup; the activity
                                // finishes further down.
                                if (AppPrefs.loadLoginInfo(this).isLogin) {
                                    for (String permission : REQUIRED_PERMISSIONS) {
                                        // Any result other than granted ends the activity at once,
                                        // before fragments or the audio or video objects are
                                        // created.
                                        if (checkCallingOrSelfPermission(permission) != 0) {
                                            logDebug("Permission " + permission + " is not granted");
                                            finish();
                                            return;
                                        }
                                    }
                                    this.permissionHelper = new ProgressDialog2(this);
                                    // pipSink must be in sinkList before initCall runs, because
                                    // initCall hands this list to the client as its remote
                                    // renderers.
                                    this.sinkList.add(this.pipSink);
                                    this.mediaRouter = new ResultDispatcher(new ModeHelper((byte) 17), (byte) 27);
                                    this.filterFragment = new FaceTalkFilterFragment();
                                    this.exploreFragment = new FaceTalkExploreFragment();
                                    this.overlayFragment = new FaceTalkConnectedFragment();
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    supportFragmentManager.getClass();
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    transaction.replace(R.id.explore_container, this.exploreFragment, null);
                                    // The explore fragment goes into its own container; the filter
                                    // fragment goes into fragment_container through
                                    // toggleFilterFragment, which also starts the first call
                                    // setup.
                                    transaction.commit();
                                    toggleFilterFragment();
                                    return;
                                }
                                finish();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is absent; the message names the ID that was
        // found missing.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Hangs up with type "success" before the audio teardown. The type is sent to the server
        // in the close request.
        hangUp("success");
        AppRtcAudioManager appRtcAudioManager = this.audioManager;
        if (appRtcAudioManager != null) {
            AudioManager audioManager = appRtcAudioManager.audioManager;
            Log.d("AppRTCAudioManager", "stop");
            ThreadUtils.checkIsOnMainThread();
            // Audio is stopped only from the RUNNING state; in any other state the stop is logged
            // and skipped, but the field is still cleared below.
            if (appRtcAudioManager.audioState != AudioState.RUNNING) {
                Log.e("AppRTCAudioManager", "Trying to stop AudioManager in incorrect state: " + appRtcAudioManager.audioState);
            } else {
                appRtcAudioManager.audioState = AudioState.UNINITIALIZED;
                c receiver = appRtcAudioManager.wiredHeadsetReceiver;
                // Unregisters the wired-headset receiver that the audio manager registered on its
                // context.
                appRtcAudioManager.context.unregisterReceiver(receiver);
                AppRTCBluetoothManager bluetoothManager = appRtcAudioManager.bluetoothManager;
                bluetoothManager.getClass();
                ThreadUtils.checkIsOnMainThread();
                Log.d("AppRTCBluetoothManager", "stop: BT state=" + bluetoothManager.bluetoothState);
                // Bluetooth teardown runs only if an adapter exists, and its receiver is
                // unregistered only when the Bluetooth state is not UNINITIALIZED. After that, the
                // state is set back to UNINITIALIZED so a second stop does nothing.
                if (bluetoothManager.bluetoothAdapter != null) {
                    bluetoothManager.stopScoAudio();
                    BluetoothState bluetoothState = bluetoothManager.bluetoothState;
                    BluetoothState uninitialized = BluetoothState.UNINITIALIZED;
                    if (bluetoothState != uninitialized) {
                        BroadcastReceiver headsetReceiver = bluetoothManager.bluetoothHeadsetReceiver;
                        bluetoothManager.context.unregisterReceiver(headsetReceiver);
                        bluetoothManager.cancelScoTimeout();
                        if (bluetoothManager.bluetoothHeadset != null) {
                            bluetoothManager.bluetoothAdapter.closeProfileProxy(1, bluetoothManager.bluetoothHeadset);
                            bluetoothManager.bluetoothHeadset = null;
                        }
                        bluetoothManager.bluetoothAdapter = null;
                        bluetoothManager.bluetoothDevice = null;
                        bluetoothManager.bluetoothState = uninitialized;
                        Log.d("AppRTCBluetoothManager", "stop done: BT state=" + bluetoothManager.bluetoothState);
                    }
                }
                // Restores the speakerphone, microphone mute and audio mode from values the audio
                // manager kept in these fields. The mute flag is written only when it differs from
                // the current one.
                appRtcAudioManager.setSpeakerphone(appRtcAudioManager.audioFocusGranted);
                boolean savedMicMute = appRtcAudioManager.hasPendingUpdate;
                if (audioManager.isMicrophoneMute() != savedMicMute) {
                    audioManager.setMicrophoneMute(savedMicMute);
                }
                audioManager.setMode(appRtcAudioManager.lastScoAttempts);
                // Releases the audio focus held through audioEventListener, then drops the
                // listener.
                audioManager.abandonAudioFocus(appRtcAudioManager.audioEventListener);
                appRtcAudioManager.audioEventListener = null;
                Log.d("AppRTCAudioManager", "Abandoned audio focus for VOICE_CALL streams");
                AudioSessionHelper audioSessionHelper = appRtcAudioManager.audioSessionHelper;
                if (audioSessionHelper != null) {
                    audioSessionHelper.threadChecker.checkIsOnValidThread();
                    Log.d("AppRTCProximitySensor", "stop".concat(DebugUtils.getThreadInfo()));
                    appRtcAudioManager.audioSessionHelper = null;
                }
                appRtcAudioManager.listener = null;
                Log.d("AppRTCAudioManager", "AudioManager stopped");
            }
            // Cleared whether or not the stop ran, so a second onDestroy will not touch the audio
            // manager.
            this.audioManager = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen ends the activity, and onDestroy then hangs up; a call does not
        // survive a pause.
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The client task is queued only while the client has not been shut down. An exception
        // from the executor, such as a rejection, is printed and ignored.
        WebRtcClient webRtcClient = this.peerClient;
        if (webRtcClient != null) {
            try {
                if (!webRtcClient.errorReported) {
                    webRtcClient.executor.execute(new WebRtcTask(webRtcClient, (byte) 2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Mirrors onStart with a different task tag, under the same errorReported guard and the
        // same exception handling.
        WebRtcClient webRtcClient = this.peerClient;
        if (webRtcClient != null) {
            try {
                if (!webRtcClient.errorReported) {
                    webRtcClient.executor.execute(new WebRtcTask(webRtcClient, (byte) 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Cancels the connect timeout, then ends signaling, then tears down the peer client, then
     * detaches and releases both views. The type string is sent to the server's close endpoint;
     * callers pass "success" or "refund". Because peerClient ends up null, the next initCall
     * builds a new client and re-inits the views.
     */
    public final void hangUp(String type) {
        logDebug("disconnectCall");
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.connectTimeoutTask);
        }
        if (this.signaling != null) {
            try {
                if (FaceTalkSignaling.currentInfo != null) {
                    // Notify the peer over the signaling channel, then report the close to the server
                    String payload = new String(Base64.encode("disconnectFromRoom".getBytes(), 0));
                    AppUtil.sendSignaling(FaceTalkSignaling.currentInfo.room.channel, "close", payload, null);
                    // The close request carries the room channel and the caller's type string.
                    RequestParams params = CallbackHelper.paramsOf("channel", FaceTalkSignaling.currentInfo.room.channel, "type", type);
                    HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/facetalk/partner/close.do", params, new DisconnectCallback((byte) 17));
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            FaceTalkSignaling faceTalkSignaling = this.signaling;
            // Cancels the signaling object's own timeout and drops its handler, so the timeout
            // cannot fire after the hang-up.
            Handler signalingHandler = faceTalkSignaling.timeoutHandler;
            if (signalingHandler != null) {
                signalingHandler.removeCallbacks(faceTalkSignaling.timeoutTask);
                faceTalkSignaling.timeoutHandler = null;
            }
            // Clearing the static currentInfo and the back-reference to this activity makes later
            // signaling sends fail their null checks instead of reaching a torn-down activity.
            FaceTalkSignaling.currentInfo = null;
            faceTalkSignaling.activity = null;
            VelmeRenManager.removeFaceTalkListener();
            this.signaling = null;
            this.signalingInfo = null;
        }
        WebRtcClient webRtcClient = this.peerClient;
        if (webRtcClient != null) {
            // Set before shutdownNow, so onStart, onStop and the signaling callbacks stop queuing
            // new tasks on this executor.
            webRtcClient.errorReported = true;
            // shutdownNow drops queued tasks and interrupts a running one; on the main thread the
            // code then waits with no time limit for that task to finish.
            webRtcClient.executor.shutdownNow();
            // A peer connection error hangs up on the executor's own thread, which must not wait
            // for itself.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    webRtcClient.executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers higher up can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                }
            }
            if (webRtcClient.peerConnectionFactory != null) {
                webRtcClient.callbacks.getClass();
            }
            Log.d("PCRTCClient", "Closing peer connection.");
            // Native objects are disposed in this order: stats timer, data channel, peer
            // connection, audio source, capturer, video source, texture helper and finally the
            // factory that created them.
            webRtcClient.statsTimer.cancel();
            DataChannel dataChannel = webRtcClient.dataChannel;
            if (dataChannel != null) {
                dataChannel.dispose();
                webRtcClient.dataChannel = null;
            }
            PeerConnection peerConnection = webRtcClient.peerConnection;
            if (peerConnection != null) {
                peerConnection.dispose();
                webRtcClient.peerConnection = null;
            }
            Log.d("PCRTCClient", "Closing audio source.");
            MediaSource mediaSource = webRtcClient.audioSource;
            if (mediaSource != null) {
                mediaSource.dispose();
                webRtcClient.audioSource = null;
            }
            Log.d("PCRTCClient", "Stopping capture.");
            VideoCapturer videoCapturer = webRtcClient.cameraCapturer;
            if (videoCapturer != null) {
                try {
                    videoCapturer.stopCapture();
                    webRtcClient.sdpSet = true;
                    webRtcClient.cameraCapturer.dispose();
                    webRtcClient.cameraCapturer = null;
                } catch (InterruptedException e) {
                    Id3Options.rethrow(e);
                    return;
                }
            }
            Log.d("PCRTCClient", "Closing video source.");
            VideoSource videoSource = webRtcClient.videoSource;
            if (videoSource != null) {
                videoSource.dispose();
                webRtcClient.videoSource = null;
            }
            SurfaceTextureHelper surfaceTextureHelper = webRtcClient.surfaceTextureHelper;
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
                webRtcClient.surfaceTextureHelper = null;
            }
            webRtcClient.localRenderer = null;
            webRtcClient.remoteRenderers = null;
            Log.d("PCRTCClient", "Closing peer connection factory.");
            PeerConnectionFactory peerConnectionFactory = webRtcClient.peerConnectionFactory;
            if (peerConnectionFactory != null) {
                peerConnectionFactory.dispose();
                webRtcClient.peerConnectionFactory = null;
            }
            // This is the EglBase that initCall created and shared with both views and the client;
            // it is released only after every object using it has been disposed.
            webRtcClient.eglBase.release();
            Log.d("PCRTCClient", "Closing peer connection done.");
            // Stops and shuts down the process-wide tracer of the PeerConnectionFactory.
            PeerConnectionFactory.stopInternalTracingCapture();
            PeerConnectionFactory.shutdownInternalTracer();
            this.peerClient = null;
        }
        // Both sinks are cleared under their locks before the views are released, so no frame is
        // handed to a released renderer.
        RendererSink rendererSink = this.pipSink;
        synchronized (rendererSink) {
            rendererSink.renderer = null;
        }
        RendererSink fullscreen = this.fullscreenSink;
        synchronized (fullscreen) {
            fullscreen.renderer = null;
        }
        ((SurfaceViewRenderer) this.viewBinding.pipVideoView).release();
        ((SurfaceViewRenderer) this.viewBinding.fullscreenVideoView).release();
    }

    /**
     * Steps run in this order: status text, ICE list, new signaling object, and then the video and
     * peer client setup, which runs only when no peer client exists. Any exception, such as
     * malformed ICE JSON, is recorded and ends the setup early; if it happens before the signaling
     * line, the old or null signaling object stays in place.
     */
    public final void initCall() {
        ArrayList iceServers = this.iceServers;
        try {
            logDebug("initCall : start");
            this.statusMessage = getString(R.string.id_20210303009);
            if (iceServers.size() == 0) {
                // ICE servers are read once from the remote configuration
                String iceServersJson = OnekmApplication.getInstance().remoteConfig.getString("ft_beta_ice_servers");
                JSONArray servers = new JSONArray(iceServersJson);
                for (int i = 0; i < servers.length(); i++) {
                    JSONObject server = servers.getJSONObject(i);
                    String endpoint = server.getString("endpoint");
                    // Entries without "credential" or "username" get empty strings. For example,
                    // an entry holding only "endpoint" becomes a server with an empty username and
                    // password.
                    String credential = server.has("credential") ? server.getString("credential") : "";
                    String username = server.has("username") ? server.getString("username") : "";
                    logDebug("IceServer : " + endpoint);
                    iceServers.add(PeerConnection.IceServer.builder(endpoint).setUsername(username).setPassword(credential).createIceServer());
                }
            }
            // A new signaling object is made on every call setup, even when the peer client is
            // kept; signalingInfo is reset so that no offer or answer can be sent until a room is
            // joined.
            this.signaling = new FaceTalkSignaling(this, this);
            CameraVideoCapturer capturer = null;
            this.signalingInfo = null;
            if (this.peerClient == null) {
                EglBase base = EglBase.create();
                this.eglBase = base;
                ((SurfaceViewRenderer) this.viewBinding.pipVideoView).init(base.getEglBaseContext(), null);
                ((SurfaceViewRenderer) this.viewBinding.pipVideoView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                ((SurfaceViewRenderer) this.viewBinding.pipVideoView).setEnableHardwareScaler(true);
                ((SurfaceViewRenderer) this.viewBinding.pipVideoView).setZOrderMediaOverlay(true);
                ((SurfaceViewRenderer) this.viewBinding.fullscreenVideoView).init(this.eglBase.getEglBaseContext(), null);
                ((SurfaceViewRenderer) this.viewBinding.fullscreenVideoView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                ((SurfaceViewRenderer) this.viewBinding.fullscreenVideoView).setEnableHardwareScaler(false);
                // Binds the sinks before the client exists, so local video starts in the
                // full-screen view and remote video in the small one.
                swapVideoViews(true);
                WebRtcClient webRtcClient = new WebRtcClient(getApplicationContext(), this.eglBase, this.mediaRouter, this);
                this.peerClient = webRtcClient;
                PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
                // The client must not already own a factory; the factory is then built by the task
                // queued next on the client's executor.
                if (webRtcClient.peerConnectionFactory != null) {
                    throw new IllegalStateException("PeerConnectionFactory has already been constructed");
                }
                try {
                    if (!webRtcClient.errorReported) {
                        webRtcClient.executor.execute(new ActionRunnable(webRtcClient, options, (byte) 23));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WebRtcClient client = this.peerClient;
                RendererSink rendererSink = this.fullscreenSink;
                ArrayList sinks = this.sinkList;
                CameraVideoCapturer foundCapturer;
                // Uses Camera2 when the device supports it, and otherwise Camera1 with capture to
                // texture enabled.
                if (Camera2Enumerator.isSupported(this)) {
                    foundCapturer = createCapturer(new Camera2Enumerator(this));
                } else {
                    foundCapturer = createCapturer(new Camera1Enumerator(true));
                }
                // Without any camera the activity finishes, but setup continues with a null
                // capturer.
                if (foundCapturer == null) {
                    finish();
                } else {
                    capturer = foundCapturer;
                }
                // The renderers, capturer and ICE list are handed to the client only when its
                // callbacks are set; otherwise the peer connection task is not queued and only an
                // error is logged.
                if (client.callbacks == null) {
                    Log.e("PCRTCClient", "Creating peer connection without initializing factory.");
                } else {
                    client.localRenderer = rendererSink;
                    client.remoteRenderers = sinks;
                    client.cameraCapturer = capturer;
                    client.iceServers = iceServers;
                    try {
                        if (!client.errorReported) {
                            client.executor.execute(new WebRtcTask(client, (byte) 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            logDebug("initCall : end");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends a local session description over signaling. An initiator sends it as "offer"; the
     * other side sends it as "answer". The type's ordinal and the SDP text go into request params,
     * which are Base64-encoded and sent on the room channel. If there is no current info, no
     * description, no room or a send failure, onSignalingError is called with the step name and
     * the call is hung up. Nothing is sent until signalingInfo is set.
     */
    public final void sendSdp(SessionDescription sessionDescription) {
        if (this.signaling == null) {
            return;
        }
        SignalingInfo signalingInfo = this.signalingInfo;
        if (signalingInfo != null) {
            if (signalingInfo.initiator) {
                logDebug("# sendOfferSdp");
                FaceTalkSignaling faceTalkSignaling = this.signaling;
                faceTalkSignaling.getClass();
                SignalingInfo currentInfo = FaceTalkSignaling.currentInfo;
                if (currentInfo != null && sessionDescription != null) {
                    if (currentInfo.room == null) {
                        faceTalkSignaling.activity.onSignalingError("sendOfferSdp");
                    } else {
                        try {
                            RequestParams requestParams = new RequestParams();
                            // The type is sent as its enum ordinal, not as its name.
                            requestParams.putInt(sessionDescription.type.ordinal(), "type");
                            requestParams.putString("sdp", sessionDescription.description);
                            AppUtil.sendSignaling(FaceTalkSignaling.currentInfo.room.channel, "offer", new String(Base64.encode(requestParams.toString().getBytes(), 0)), new OfferCallback(faceTalkSignaling, (byte) 6));
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            FaceTalkActivity activity = faceTalkSignaling.activity;
                            if (activity != null) {
                                activity.onSignalingError("sendOfferSdp");
                            }
                        }
                    }
                } else {
                    FaceTalkActivity activity = faceTalkSignaling.activity;
                    if (activity != null) {
                        activity.onSignalingError("sendOfferSdp");
                    }
                }
            } else {
                logDebug("# sendAnswerSdp");
                FaceTalkSignaling faceTalkSignaling = this.signaling;
                faceTalkSignaling.getClass();
                SignalingInfo currentInfo = FaceTalkSignaling.currentInfo;
                if (currentInfo != null && sessionDescription != null) {
                    if (currentInfo.room == null) {
                        faceTalkSignaling.activity.onSignalingError("sendAnswerSdp");
                    } else {
                        try {
                            RequestParams requestParams = new RequestParams();
                            requestParams.putInt(sessionDescription.type.ordinal(), "type");
                            requestParams.putString("sdp", sessionDescription.description);
                            AppUtil.sendSignaling(FaceTalkSignaling.currentInfo.room.channel, "answer", new String(Base64.encode(requestParams.toString().getBytes(), 0)), new ContinuationHolder(faceTalkSignaling, (byte) 3));
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            FaceTalkActivity activity = faceTalkSignaling.activity;
                            if (activity != null) {
                                activity.onSignalingError("sendAnswerSdp");
                            }
                        }
                    }
                } else {
                    FaceTalkActivity activity = faceTalkSignaling.activity;
                    if (activity != null) {
                        activity.onSignalingError("sendAnswerSdp");
                    }
                }
            }
        }
    }

    /**
     * Hangs up with type "refund", then toggleFilterFragment builds a fresh signaling object and
     * peer client for the next attempt.
     */
    public final void onSignalingError(String str) {
        logDebug("onSignalingChannelError : ".concat(str));
        hangUp("refund");
        toggleFilterFragment();
    }

    /**
     * Handles the room state reported by signaling. Each report restarts the 40-second connect
     * timeout. Null info with no pending status changes nothing else. A room with status 2 (logged
     * as closed) reports pendingStatus. For any other room status, only the initiator queues the
     * offer task; the other side waits for onRemoteDescription to create its answer.
     */
    public final void onSignalingConnectedToRoom(SignalingInfo signalingInfo) {
        logDebug("onSignalingConnectedToRoom");
        if (this.signaling != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // Restart the connection timeout
                handler.removeCallbacks(this.connectTimeoutTask);
                this.handler.postDelayed(this.connectTimeoutTask, 40000L);
            }
            this.signalingInfo = signalingInfo;
            // A null info still replaces signalingInfo, which stops sendSdp from sending anything.
            if (signalingInfo == null) {
                if (TextUtils.isEmpty(this.pendingStatus)) {
                    return;
                }
                this.pendingStatus = null;
                this.statusMessage = getString(R.string.id_20210303011);
                logDebug("onSignalingConnectedToRoom " + this.statusMessage);
                this.signaling.reportStatus(this.pendingStatus);
            } else if (signalingInfo.room != null) {
                if (signalingInfo.room.status != 2) {
                    logDebug("########################################");
                    logDebug("# channel : " + this.signalingInfo.room.channel);
                    logDebug("# creator : " + this.signalingInfo.room.creator);
                    logDebug("# joiner : " + this.signalingInfo.room.joiner);
                    logDebug("# initiator : " + this.signalingInfo.initiator);
                    logDebug("########################################");
                    if (this.signalingInfo.initiator) {
                        logDebug("# createOffer");
                        WebRtcClient webRtcClient = this.peerClient;
                        webRtcClient.getClass();
                        try {
                            if (!webRtcClient.errorReported) {
                                webRtcClient.executor.execute(new WebRtcTask(webRtcClient, (byte) 3));
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                logDebug("onSignalingConnectedToRoom STATUS_CLOSED");
                this.signaling.reportStatus(this.pendingStatus);
            }
        }
    }

    /**
     * Handles the peer's session description: it is queued on the client's executor first, and
     * only a non-initiator then queues the answer task behind it. Nothing happens if signaling or
     * room info is missing, and any exception, such as one raised when the peer client is already
     * null, is recorded.
     */
    public final void onRemoteDescription(SessionDescription sessionDescription) {
        if (this.signaling != null) {
            try {
                if (this.signalingInfo != null) {
                    logDebug("# setRemoteDescription");
                    WebRtcClient webRtcClient = this.peerClient;
                    webRtcClient.getClass();
                    try {
                        if (!webRtcClient.errorReported) {
                            webRtcClient.executor.execute(new ActionRunnable(webRtcClient, sessionDescription, (byte) 26));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (this.signalingInfo.initiator) {
                        return;
                    }
                    logDebug("# createAnswer");
                    WebRtcClient answerClient = this.peerClient;
                    answerClient.getClass();
                    try {
                        if (!answerClient.errorReported) {
                            answerClient.executor.execute(new WebRtcTask(answerClient, (byte) 4));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
