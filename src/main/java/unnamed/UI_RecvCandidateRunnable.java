package unnamed;

import org.webrtc.IceCandidate;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

/**
 * Passes ICE candidates received over signaling to the call's WebRtcClient: kind 10 adds one
 * candidate, kind 11 removes an array of them. Nothing is queued once the client is closed down
 * or when the screen has no client.
 */
public final class UI_RecvCandidateRunnable implements Runnable {
    public final FaceTalkActivity activity;
    public final Object candidates;
    public final byte kind;

    public UI_RecvCandidateRunnable(FaceTalkActivity activity, IceCandidate candidate, byte kind) {
        this.activity = activity;
        this.candidates = candidate;
        this.kind = kind;
    }

    public UI_RecvCandidateRunnable(FaceTalkActivity activity, IceCandidate[] candidates, byte kind) {
        this.activity = activity;
        this.candidates = candidates;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebRtcClient client = this.activity.peerClient;
        if (client == null || client.errorReported) {
            return;
        }
        try {
            if (this.kind == 10) {
                client.executor.execute(new ActionRunnable(client, this.candidates, (byte) 22));
            } else {
                client.executor.execute(new ActionRunnable(client, this.candidates, (byte) 25));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
