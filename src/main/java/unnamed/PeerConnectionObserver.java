/*
 * Receives WebRTC peer connection callbacks for a WebRtcClient. Connection state changes, new and
 * removed ICE candidates, and ICE connection state changes are wrapped in runnables and handed to
 * the owner's executor, but only while the owner has not reported an error. Exceptions raised
 * while queuing are printed, not rethrown. Gathering, signaling, receiving and candidate pair
 * changes are only logged; stream, track and renegotiation events are ignored. Data channels get
 * an observer only when the owner enables them.
 */
package unnamed;

import android.util.Log;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public final class PeerConnectionObserver implements PeerConnection.Observer {

    public final WebRtcClient owner;

    public PeerConnectionObserver(WebRtcClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onAddStream(MediaStream stream) {
    }

    @Override
    public final void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState state) {
        try {
            // Once the owner has reported an error, later callbacks are dropped rather than
            // queued.
            if (this.owner.errorReported) {
                return;
            }
            // The handling runs later on the owner's executor, not on the thread that delivered
            // the callback.
            Runnable itsMyRunnable = new DispatchTask2(this, state, (byte) 0);
            this.owner.executor.execute(itsMyRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDataChannel(DataChannel channel) {
        Log.d("", "New Data channel " + channel.label());
        // The channel is still logged when data channels are disabled, but no observer is
        // attached.
        if (!this.owner.useDataChannel) {
            return;
        }
        channel.registerObserver(new ChannelObserver(channel));
    }

    @Override
    public final void onIceCandidate(IceCandidate candidate) {
        try {
            if (this.owner.errorReported) {
                return;
            }
            // Same guard and hand-off as onConnectionChange; each of these callbacks passes its
            // own tag value with its argument.
            Runnable itsMyRunnable = new ActionRunnable(this, candidate, (byte) 29);
            this.owner.executor.execute(itsMyRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] candidates) {
        try {
            if (this.owner.errorReported) {
                return;
            }
            Runnable itsMyRunnable = new ActionRunnable(this, candidates, (byte) 28);
            this.owner.executor.execute(itsMyRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        try {
            if (this.owner.errorReported) {
                return;
            }
            Runnable itsMyRunnable = new ActionRunnable(this, state, (byte) 27);
            this.owner.executor.execute(itsMyRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean receiving) {
        Log.d("", "IceConnectionReceiving changed to " + receiving);
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState state) {
        Log.d("", "IceGatheringState: " + state);
    }

    @Override
    public final void onRemoveStream(MediaStream stream) {
    }

    @Override
    public final void onRenegotiationNeeded() {
    }

    @Override
    public final void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        Log.d("", "Selected candidate pair changed because: " + event);
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState state) {
        Log.d("", "SignalingState: " + state);
    }
}
