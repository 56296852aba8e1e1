package unnamed;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Results of creating and setting session descriptions on a WebRtcClient's peer connection. A
 * created description has its codecs preferred, is kept as the local description and is applied
 * on the client's executor; a description that was set is sent or completed there. Any failure is
 * reported as a peer connection error.
 */
public final class SdpObserverHolder implements SdpObserver {
    public final WebRtcClient client;

    public SdpObserverHolder(WebRtcClient client) {
        this.client = client;
    }

    @Override
    public final void onCreateSuccess(SessionDescription origSdp) {
        WebRtcClient client = this.client;
        if (client.localDescription != null) {
            client.reportError("Multiple SDP create.");
            return;
        }
        String description = origSdp.description;
        if (client.cameraStarted) {
            description = WebRtcClient.preferCodec(description, "ISAC", true);
        }
        if (client.hasCamera()) {
            description = WebRtcClient.preferCodec(description, "VP8", false);
        }
        SessionDescription sdp = new SessionDescription(origSdp.type, description);
        client.localDescription = sdp;
        execute(new DispatchRunnable2(this, origSdp, sdp, (byte) 24));
    }

    @Override
    public final void onSetSuccess() {
        execute(new MultiTaskRunnable(this, (byte) 23));
    }

    @Override
    public final void onCreateFailure(String error) {
        this.client.reportError("createSDP error: " + error);
    }

    @Override
    public final void onSetFailure(String error) {
        this.client.reportError("setSDP error: " + error);
    }

    /**
     * Queues work unless the client has been closed down.
     */
    private void execute(Runnable task) {
        if (this.client.errorReported) {
            return;
        }
        try {
            this.client.executor.execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
