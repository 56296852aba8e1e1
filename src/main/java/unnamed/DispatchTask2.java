/*
 * Carries a target, an argument and an opcode byte; run casts both objects to the types that
 * opcode expects and performs one face-talk, report, profile or photo step. Opcode 0 reacts to
 * peer connection state changes on the face-talk screen, 1 replaces a report list with one entry,
 * 6 opens a comment author's profile, and 7 sets a photo on the write screen's adapter. Opcodes 10
 * and 11 hand the adding or removing of remote ICE candidates to the peer client's executor. A
 * target or argument that does not match its opcode fails with ClassCastException when run casts
 * it.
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
import emotion.onekm.ui.facetalk.fragment.FaceTalkConnectedFragment;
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

// Runs one of several deferred actions; the opcode selects the action and how target and argument are read.
public final class DispatchTask2 implements Runnable {
    /**
     * Second input to the action; its runtime type is set by the opcode, for example a
     * PeerConnectionState for 0 or an IceCandidate array for 11.
     */
    public final Object argument;
    /**
     * Selects the branch in run; only 0, 1, 6, 7, 10 and 11 are handled.
     */
    public final byte opcode;
    /**
     * Object the action works on, cast in run to the type its opcode expects.
     */
    public final Object target;

    public DispatchTask2(Object target, Object argument, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 1;
        byte b = this.opcode;
        int index = 0;
        switch (b) {
            case 0:
                // Opcode 0: the observer's owner client leads to the activity, and the argument is
                // the new connection state.
                PeerConnectionObserver peerConnectionObserver = (PeerConnectionObserver) this.target;
                PeerConnection.PeerConnectionState peerConnectionState = (PeerConnection.PeerConnectionState) this.argument;
                WebRtcClient webRtcClient = peerConnectionObserver.owner;
                FaceTalkActivity faceTalkActivity = webRtcClient.activity;
                Log.d("", "PeerConnectionState: " + peerConnectionState);
                PeerConnection.PeerConnectionState connectedState = PeerConnection.PeerConnectionState.CONNECTED;
                // Only CONNECTED, DISCONNECTED and FAILED cause work; every other state is only
                // logged.
                if (peerConnectionState == connectedState) {
                    faceTalkActivity.getClass();
                    FaceTalkActivity.logDebug("onConnected");
                    // With no signaling object the call is already torn down, so the connected
                    // setup is skipped.
                    if (faceTalkActivity.signaling == null) {
                        return;
                    }
                    Handler handler = faceTalkActivity.handler;
                    if (handler != null) {
                        // Removes the pending connect timeout so it cannot abort a call that has
                        // just connected.
                        handler.removeCallbacks(faceTalkActivity.connectTimeoutTask);
                    }
                    WebRtcClient webRtcClient2 = faceTalkActivity.peerClient;
                    if (webRtcClient2 != null) {
                        Timer timer = webRtcClient2.statsTimer;
                        try {
                            // Starts statistics at once and repeats them every 1000 ms; if
                            // scheduling throws, the error is logged and the view setup below
                            // still runs.
                            timer.schedule(new StatsTask(webRtcClient2, (byte) 0), 0L, 1000L);
                        } catch (Exception e) {
                            Log.e("", "Can not schedule statistics timer", e);
                        }
                        try {
                            faceTalkActivity.swapVideoViews(false);
                            androidx.fragment.app.FragmentManager supportFragmentManager = faceTalkActivity.getSupportFragmentManager();
                            // When the overlay fragment is already attached under the "connected"
                            // tag it is only refreshed; otherwise it is placed in the fragment
                            // container under that tag, so a repeated CONNECTED event does not add
                            // it twice.
                            if (((FaceTalkConnectedFragment) supportFragmentManager.findFragmentByTag("connected")) != null) {
                                faceTalkActivity.overlayFragment.udpateInfo();
                            } else {
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                transaction.k(R.id.fragment_container, faceTalkActivity.overlayFragment, "connected");
                                transaction.e(true);
                            }
                            ((FrameLayout) faceTalkActivity.viewBinding.exploreContainer).postDelayed(faceTalkActivity.filterToggleTask, 330L);
                        } catch (Exception e) {
                            // A failure in the view swap or fragment work is printed and sent to
                            // Crashlytics instead of escaping the callback.
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                } else if (peerConnectionState == PeerConnection.PeerConnectionState.DISCONNECTED) {
                    faceTalkActivity.getClass();
                    FaceTalkActivity.logDebug("onDisconnected");
                    // On disconnect the call is aborted with the pending status, and then a
                    // FaceTalkTask with code 3 is posted to the explore container's message queue.
                    faceTalkActivity.abortCall(faceTalkActivity.pendingStatus);
                    ((FrameLayout) faceTalkActivity.viewBinding.exploreContainer).post(new FaceTalkTask(faceTalkActivity, (byte) 3));
                } else if (peerConnectionState == PeerConnection.PeerConnectionState.FAILED) {
                    // FAILED is passed to the client's own error reporting rather than being
                    // handled here.
                    webRtcClient.reportError("DTLS connection failed.");
                }
                return;
            case 1:
                // Opcode 1: the display state's target is the police screen; its report list is
                // cleared so that it holds only the argument string, and then the adapter redraws.
                DisplayState displayState = (DisplayState) this.target;
                String str = (String) this.argument;
                PoliceActivity policeActivity = (PoliceActivity) displayState.target;
                ArrayList arrayList = policeActivity.reportAdapter.items;
                arrayList.clear();
                arrayList.add(str);
                policeActivity.reportAdapter.notifyDataSetChanged();
                return;
            case 6:
                ItemWrapper itemWrapper = (ItemWrapper) this.target;
                CommentInfo commentInfo = (CommentInfo) this.argument;
                // Opcode 6: the wrapper's info is the launching activity, which opens the profile
                // screen with the comment's userId under the "userID" extra and a slide-from-right
                // enter animation.
                Activity activity = (Activity) itemWrapper.info;
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("userID", commentInfo.userId);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 7:
                // Opcode 7: the argument is an image path passed to the write screen's adapter,
                // which is then redrawn.
                SayWriteActivity sayWriteActivity = (SayWriteActivity) this.target;
                String imagePath = (String) this.argument;
                String[] permissions = SayWriteActivity.PERMISSIONS;
                sayWriteActivity.adapter.setPhotoData(imagePath);
                sayWriteActivity.adapter.notifyDataSetChanged();
                return;
            case 10:
                // Opcode 10: a remote ICE candidate is ignored unless both signaling and the peer
                // client are present.
                FaceTalkActivity faceTalkActivity2 = (FaceTalkActivity) this.target;
                IceCandidate iceCandidate = (IceCandidate) this.argument;
                if (faceTalkActivity2.signaling == null || faceTalkActivity2.peerClient == null) {
                    return;
                }
                FaceTalkActivity.logDebug("# addRemoteIceCandidate");
                WebRtcClient webRtcClient4 = faceTalkActivity2.peerClient;
                webRtcClient4.getClass();
                try {
                    // Once the client has reported an error, no more candidate work is queued;
                    // otherwise ActionRunnable action 22 runs on the client's executor, and any
                    // exception from queueing is printed and dropped.
                    if (webRtcClient4.errorReported) {
                        return;
                    }
                    webRtcClient4.executor.execute(new ActionRunnable(webRtcClient4, iceCandidate, (byte) 22));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                // Opcode 11 follows the same checks as 10 for an array of candidates to remove,
                // queued as ActionRunnable action 25.
                FaceTalkActivity faceTalkActivity3 = (FaceTalkActivity) this.target;
                IceCandidate[] iceCandidateArr = (IceCandidate[]) this.argument;
                if (faceTalkActivity3.signaling == null || faceTalkActivity3.peerClient == null) {
                    return;
                }
                FaceTalkActivity.logDebug("# removeRemoteIceCandidates");
                WebRtcClient webRtcClient5 = faceTalkActivity3.peerClient;
                webRtcClient5.getClass();
                try {
                    if (webRtcClient5.errorReported) {
                        return;
                    }
                    webRtcClient5.executor.execute(new ActionRunnable(webRtcClient5, iceCandidateArr, (byte) 25));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Every other opcode value is rejected with IllegalArgumentException.
                throw new IllegalArgumentException("DispatchTask2 opcode " + b + " is a library copy kept in DispatchTask2LibraryCopies.java, out of the build");
        }
    }
}
