/*
 * Runs one small job chosen by a tag byte against a target and an argument whose types that tag
 * fixes, so a mismatched pairing fails with ClassCastException inside run(). Tag 4 completes a
 * result from a Callable, tag 5 caches shared preferences, and tag 14 focuses a price field and
 * opens the keyboard. The rest drive a WebRTC call: building the peer connection factory, adding
 * or removing remote ICE candidates, applying remote SDP, reacting to ICE state and errors, and
 * sending local candidates over signaling. WebRtcClient.closed is shared across runs: tag 23
 * clears it, tag 24 sets it, and tags 22, 25 and 26 skip their work while it is set.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;



import emotion.onekm.model.facetalk.SignalingInfo;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.databinding.ActivityItemTodayStoreBinding;
import emotion.onekm.ui.store.activity.ItemTodayActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;


import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/** Runs one of several deferred actions, selected by {@link #tag}, on a target and an argument. */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); tags 0 to 28 each have a case, and any other value falls to the
     * default branch, which sends a single local ICE candidate.
     */
    public final byte tag;
    /**
     * Object the action works on, cast in run() to the type its tag expects, such as WebRtcClient
     * or PeerConnectionObserver.
     */
    public final Object target;
    /**
     * Second input, such as an ICE candidate, an SDP or an error message; its type must also match
     * the tag.
     */
    public final Object argument;

    /**
     * Both objects are stored as given; nothing is checked until run() casts them.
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
            // Tags 0 to 3, 6 to 13 and 15 to 21 copy library internals and nothing in the app
            // constructs them; they are kept in ActionRunnableLibraryCopies.java, out of the build.
            case 0, 1, 2, 3, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20, 21 ->
                throw new IllegalArgumentException("ActionRunnable tag " + this.tag + " is a library copy kept in ActionRunnableLibraryCopies.java, out of the build");
            // Tag 4: the callable's result completes the completer, and any Exception it throws
            // fails the completer instead; Errors are not caught.
            case 4 -> {
                Callable callable = (Callable) this.target;
                ResultCompleter completer = (CompleterImpl) ((TaggedCallbackAdapter) this.argument).target;
                try {
                    completer.complete(callable.call());
                } catch (Exception e) {
                    completer.fail(e);
                }
            }
            // Tag 5: fills prefsStore.prefs in private mode; a run with a null context leaves it
            // null, so a later run that has a context can still fill it.
            case 5 -> {
                PrefsStore prefsStore = (PrefsStore) this.target;
                Context context = (Context) this.argument;
                // Loaded at most once, and only when a context is given.
                if (prefsStore.prefs == null && context != null) {
                    prefsStore.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
            }
            // Tag 14: moves focus to the price edit field, then asks the input method manager to
            // show the soft keyboard for that field with flag 2, SHOW_FORCED.
            case 14 -> {
                ActivityItemTodayStoreBinding adManagerComponent = (ActivityItemTodayStoreBinding) this.target;
                ItemTodayActivity itemTodayActivity = (ItemTodayActivity) this.argument;
                ((EditText) adManagerComponent.itemStorePhotoNowPriceEdit).requestFocus();
                Object systemService = itemTodayActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getClass() throws NullPointerException if the service lookup returned null,
                // before the cast on the next line.
                systemService.getClass();
                ((InputMethodManager) systemService).showSoftInput((EditText) adManagerComponent.itemStorePhotoNowPriceEdit, 2);
            }
            // Tag 22: adds a remote ICE candidate; while queuedCandidates is non-null the
            // candidate is buffered there instead of reaching the connection, and it is dropped
            // when there is no connection or the client is closed.
            case 22 -> {
                WebRtcClient rtcClient = (WebRtcClient) this.target;
                IceCandidate iceCandidate = (IceCandidate) this.argument;
                PeerConnection peerConnection = rtcClient.peerConnection;
                if (peerConnection != null && !rtcClient.closed) {
                    ArrayList arrayList = rtcClient.queuedCandidates;
                    if (arrayList != null) {
                        arrayList.add(iceCandidate);
                    } else {
                        peerConnection.addIceCandidate(iceCandidate);
                    }
                }
            }
            // Tag 23: resets closed and cameraStarted, then builds the peer connection factory
            // from the given options and stores it on rtcClient.
            case 23 -> {
                WebRtcClient rtcClient = (WebRtcClient) this.target;
                PeerConnectionFactory.Options options = (PeerConnectionFactory.Options) this.argument;
                EglBase eglBase = rtcClient.eglBase;
                ResultDispatcher callbacks = rtcClient.callbacks;
                rtcClient.closed = false;
                try {
                    callbacks.getClass();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, a null callbacks throws NullPointerException here, after closed
                // is cleared but before cameraStarted or the factory are touched.
                callbacks.getClass();
                rtcClient.cameraStarted = false;
                Log.w("PCRTCClient", "External OpenSLES ADM not implemented yet.");
                // The record and track error callbacks are bound to rtcClient; the two state
                // callbacks take no client.
                RecordErrorCallback recordErrorCallback = new RecordErrorCallback(rtcClient);
                TrackErrorCallback trackErrorCallback = new TrackErrorCallback(rtcClient);
                RecordStateCallback recordStateCallback = new RecordStateCallback();
                TrackStateCallback trackStateCallback = new TrackStateCallback();
                // The audio module uses the hardware echo canceler and noise suppressor and has no
                // samples callback.
                AudioDeviceModule audioDeviceModule = JavaAudioDeviceModule.builder(rtcClient.appContext).setSamplesReadyCallback(null).setUseHardwareAcousticEchoCanceler(true).setUseHardwareNoiseSuppressor(true).setAudioRecordErrorCallback(recordErrorCallback).setAudioTrackErrorCallback(trackErrorCallback).setAudioRecordStateCallback(recordStateCallback).setAudioTrackStateCallback(trackStateCallback).createAudioDeviceModule();
                Log.d("PCRTCClient", "Factory networkIgnoreMask option: " + options.networkIgnoreMask);
                // Encoder and decoder share the EglBase context, so eglBase must be non-null; of
                // the encoder factory's two flags the first is true and the second, H.264 high
                // profile, is false.
                rtcClient.peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options).setAudioDeviceModule(audioDeviceModule).setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, false)).setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext())).createPeerConnectionFactory();
                Log.d("PCRTCClient", "Peer connection factory created.");
                audioDeviceModule.release();
            }
            // Tag 24: acts on only the first peer connection error; setting closed makes later
            // errors, and tags 22, 25 and 26, do nothing until tag 23 clears it.
            case 24 -> {
                WebRtcClient rtcClient = (WebRtcClient) this.target;
                String errorMessage = (String) this.argument;
                if (!rtcClient.closed) {
                    FaceTalkActivity faceTalkActivity = rtcClient.activity;
                    faceTalkActivity.getClass();
                    FaceTalkActivity.logDebug("onPeerConnectionError : " + errorMessage);
                    faceTalkActivity.hangUp("refund");
                    faceTalkActivity.toggleFilterFragment();
                    rtcClient.closed = true;
                }
            }
            // Tag 25: for an existing, open connection, calls rtcClient.addRemoteCandidates()
            // first and only then removes the given candidates from the peer connection.
            case 25 -> {
                WebRtcClient rtcClient = (WebRtcClient) this.target;
                IceCandidate[] iceCandidateArr = (IceCandidate[]) this.argument;
                if (rtcClient.peerConnection != null && !rtcClient.closed) {
                    rtcClient.addRemoteCandidates();
                    rtcClient.peerConnection.removeIceCandidates(iceCandidateArr);
                }
            }
            // Tag 26: rewrites the remote SDP before applying it: when cameraStarted is set,
            // preferCodec runs for ISAC with true, then, if a camera exists, for VP8 with false on
            // the first call's output. Since tag 23 clears cameraStarted, a client fresh from tag
            // 23 that has a camera gets only the VP8 call.
            case 26 -> {
                WebRtcClient rtcClient = (WebRtcClient) this.target;
                SessionDescription sessionDescription = (SessionDescription) this.argument;
                ResultDispatcher followUp = rtcClient.callbacks;
                if (rtcClient.peerConnection != null && !rtcClient.closed) {
                    String sdp = sessionDescription.description;
                    if (rtcClient.cameraStarted) {
                        sdp = WebRtcClient.preferCodec(sdp, "ISAC", true);
                    }
                    if (rtcClient.hasCamera()) {
                        followUp.getClass();
                        sdp = WebRtcClient.preferCodec(sdp, "VP8", false);
                    }
                    followUp.getClass();
                    Log.d("PCRTCClient", "Set remote SDP.");
                    // A new SessionDescription keeps the original type and carries the rewritten
                    // text; the incoming sessionDescription is left as it was.
                    SessionDescription remoteDescription = new SessionDescription(sessionDescription.type, sdp);
                    rtcClient.peerConnection.setRemoteDescription(rtcClient.sdpObserver, remoteDescription);
                }
            }
            // Tag 27: logs every ICE connection state; CONNECTED and DISCONNECTED only add a debug
            // line, FAILED reports an error, and other states such as CHECKING or CLOSED do
            // nothing more.
            case 27 -> {
                PeerConnectionObserver observer = (PeerConnectionObserver) this.target;
                PeerConnection.IceConnectionState iceConnectionState = (PeerConnection.IceConnectionState) this.argument;
                WebRtcClient rtcClient = observer.owner;
                FaceTalkActivity faceTalkActivity = rtcClient.activity;
                Log.d("PCRTCClient", "IceConnectionState: " + iceConnectionState);
                if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                    faceTalkActivity.getClass();
                    FaceTalkActivity.logDebug("onIceConnected");
                } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    faceTalkActivity.getClass();
                    FaceTalkActivity.logDebug("onIceDisconnected");
                } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                    rtcClient.reportError("ICE connection failed.");
                }
            }
            // Tag 28: sends the removal of local ICE candidates over signaling as an "iceremove"
            // message on the room channel.
            case 28 -> {
                PeerConnectionObserver observer = (PeerConnectionObserver) this.target;
                IceCandidate[] iceCandidates = (IceCandidate[]) this.argument;
                FaceTalkSignaling faceTalkSignaling = observer.owner.activity.signaling;
                if (faceTalkSignaling != null) {
                    FaceTalkActivity.logDebug("# sendLocalIceCandidateRemovals");
                    faceTalkSignaling.getClass();
                    SignalingInfo signalingInfo = FaceTalkSignaling.currentInfo;
                    // A missing signaling info or a null array reports a signaling error only when
                    // an activity is attached; a missing room reports one directly.
                    if (signalingInfo == null || iceCandidates == null) {
                        FaceTalkActivity faceTalkActivity = faceTalkSignaling.activity;
                        if (faceTalkActivity != null) {
                            faceTalkActivity.onSignalingError("sendLocalIceCandidateRemovals");
                        }
                    } else if (signalingInfo.room == null) {
                        faceTalkSignaling.activity.onSignalingError("sendLocalIceCandidateRemovals");
                    } else {
                        // Each candidate becomes an object with sdpMLineIndex, sdpMid and sdp,
                        // where putInt takes the value before the key; an empty array still sends
                        // a message, one with no elements.
                        JsonArray jsonArray = new JsonArray();
                        for (IceCandidate iceCandidate : iceCandidates) {
                            RequestParams jsonParam = new RequestParams();
                            jsonParam.putInt(iceCandidate.sdpMLineIndex, "sdpMLineIndex");
                            jsonParam.putString("sdpMid", iceCandidate.sdpMid);
                            jsonParam.putString("sdp", iceCandidate.sdp);
                            jsonArray.elements.add(jsonParam);
                        }
                        // Base64.DEFAULT breaks lines every 76 characters; getBytes uses the
                        // platform default charset.
                        String payload = new String(Base64.encode(jsonArray.toString().getBytes(), Base64.DEFAULT));
                        // The channel is read again from the static currentInfo rather than from
                        // the local signalingInfo.
                        String channel = FaceTalkSignaling.currentInfo.room.channel;
                        // Completion goes to a ViewModelFactory tagged 3 for faceTalkSignaling;
                        // the single-candidate path uses tag 4.
                        AppUtil.sendSignaling(channel, "iceremove", payload, new ViewModelFactory(faceTalkSignaling, (byte) 3));
                    }
                }
            }
            // Default, meaning any tag outside 0 to 28: sends one local ICE candidate as an "ice"
            // message, with the same null and room checks as tag 28.
            default -> {
                PeerConnectionObserver observer = (PeerConnectionObserver) this.target;
                IceCandidate iceCandidate = (IceCandidate) this.argument;
                FaceTalkSignaling faceTalkSignaling = observer.owner.activity.signaling;
                if (faceTalkSignaling != null) {
                    FaceTalkActivity.logDebug("# sendLocalIceCandidate");
                    faceTalkSignaling.getClass();
                    SignalingInfo signalingInfo = FaceTalkSignaling.currentInfo;
                    if (signalingInfo == null || iceCandidate == null) {
                        FaceTalkActivity faceTalkActivity = faceTalkSignaling.activity;
                        if (faceTalkActivity != null) {
                            faceTalkActivity.onSignalingError("sendLocalIceCandidate");
                        }
                    } else if (signalingInfo.room == null) {
                        faceTalkSignaling.activity.onSignalingError("sendLocalIceCandidate");
                    } else {
                        // One object with sdpMid, sdpMLineIndex and sdp, Base64-encoded with line
                        // breaks like the removal payload.
                        RequestParams jsonParam = new RequestParams();
                        jsonParam.putString("sdpMid", iceCandidate.sdpMid);
                        jsonParam.putInt(iceCandidate.sdpMLineIndex, "sdpMLineIndex");
                        jsonParam.putString("sdp", iceCandidate.sdp);
                        String payload = new String(Base64.encode(jsonParam.toString().getBytes(), Base64.DEFAULT));
                        String channel = FaceTalkSignaling.currentInfo.room.channel;
                        AppUtil.sendSignaling(channel, "ice", payload, new ViewModelFactory(faceTalkSignaling, (byte) 4));
                    }
                }
            }
        }
    }
}
