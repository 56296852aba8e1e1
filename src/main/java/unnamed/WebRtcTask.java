package unnamed;

import android.util.Log;

import org.webrtc.PeerConnection;

/**
 * Work queued on a WebRtcClient's executor. Kind 0 restarts camera capture (screen shown again),
 * 1 builds the media constraints and the peer connection, 2 stops camera capture (screen hidden),
 * 3 creates the offer of the calling side and 4 the answer of the called side.
 */
public final class WebRtcTask implements Runnable {
    public final WebRtcClient client;
    public final byte kind;

    public WebRtcTask(WebRtcClient client, byte kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebRtcClient client = this.client;
        switch (this.kind) {
            case 0: {
                // sdpSet marks capture as stopped; only a stopped capturer is started again.
                if (client.cameraCapturer != null && client.sdpSet) {
                    Log.d("PCRTCClient", "Restart video source.");
                    client.cameraCapturer.startCapture(client.videoWidth, client.videoHeight, client.videoFps);
                    client.sdpSet = false;
                }
                return;
            }
            case 1: {
                try {
                    client.initMediaConstraints();
                    client.createPeerConnection();
                } catch (Exception e) {
                    client.reportError("Failed to create peer connection: " + e.getMessage());
                }
                return;
            }
            case 2: {
                if (client.cameraCapturer != null && !client.sdpSet) {
                    Log.d("PCRTCClient", "Stop video source.");
                    try {
                        client.cameraCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    client.sdpSet = true;
                }
                return;
            }
            case 3: {
                PeerConnection peerConnection = client.peerConnection;
                if (peerConnection != null && !client.closed) {
                    Log.d("PCRTCClient", "PC Create OFFER");
                    client.negotiating = true;
                    peerConnection.createOffer(client.sdpObserver, client.sdpConstraints);
                }
                return;
            }
            default: {
                PeerConnection peerConnection = client.peerConnection;
                if (peerConnection != null && !client.closed) {
                    Log.d("PCRTCClient", "PC create ANSWER");
                    client.negotiating = false;
                    peerConnection.createAnswer(client.sdpObserver, client.sdpConstraints);
                }
                return;
            }
        }
    }
}
