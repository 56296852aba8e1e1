package unnamed;

import org.webrtc.SessionDescription;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

/**
 * Hands a session description received over signaling to the call screen, on the signaling
 * handler's thread. Kind 0 is an offer and kind 1 an answer; the screen decides what follows.
 */
public final class UI_RecvSessionDescriptionRunnable implements Runnable {
    public final FaceTalkActivity activity;
    public final SessionDescription sessionDescription;
    public final byte kind;

    public UI_RecvSessionDescriptionRunnable(FaceTalkActivity activity, SessionDescription sessionDescription, byte kind) {
        this.activity = activity;
        this.sessionDescription = sessionDescription;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.onRemoteDescription(this.sessionDescription);
    }
}
