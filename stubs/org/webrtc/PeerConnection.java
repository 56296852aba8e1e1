// Stand-in for org.webrtc.PeerConnection (WebRTC; its native media engine does not run under
// Robolectric and is not rebuilt): a connection that holds its tracks and candidates but never
// negotiates, so no peer ever connects. Offers and answers fail; descriptions are not applied.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum KeyType { RSA, ECDSA }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public interface Observer {
        void onSignalingChange(SignalingState state);

        void onIceConnectionChange(IceConnectionState state);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState state);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel channel);

        void onRenegotiationNeeded();

        default void onConnectionChange(PeerConnectionState state) {
        }

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        default void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
        }
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final List<RtpSender> senders = new ArrayList<>();
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();

    PeerConnection() {
    }

    /**
     * The init is ignored here, so the channel only carries its label; WebRTC applies the init's
     * ordering, retransmit and id settings.
     */
    public synchronized DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel(label);
    }

    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        senders.add(sender);
        // as with unified plan, each added track brings a transceiver whose receiver holds the
        // remote track of the same kind (which, never negotiated, delivers nothing)
        transceivers.add(new RtpTransceiver(new RtpReceiver(track instanceof VideoTrack ? new VideoTrack(new VideoSource()) : new AudioTrack())));
        return sender;
    }

    public synchronized List<RtpSender> getSenders() {
        return new ArrayList<>(senders);
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    /**
     * The candidate is stored but not applied, and List.add makes the result true; WebRTC hands it
     * to the native engine, which can reject it.
     */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        return remoteCandidates.add(candidate);
    }

    public synchronized boolean removeIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate candidate : candidates) remoteCandidates.remove(candidate);
        return true;
    }

    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateFailure("No media engine");
    }

    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateFailure("No media engine");
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure("No media engine");
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure("No media engine");
    }

    /** No description is ever set (setLocalDescription fails without a media engine). */
    public SessionDescription getLocalDescription() {
        return null;
    }

    /** No description is ever set (setRemoteDescription fails without a media engine). */
    public SessionDescription getRemoteDescription() {
        return null;
    }

    /**
     * Completes at once, on the calling thread, with no reports; WebRTC gathers statistics
     * natively and reports them later.
     */
    public boolean getStats(StatsObserver observer, MediaStreamTrack track) {
        observer.onComplete(new StatsReport[0]);
        return true;
    }

    /**
     * Frees nothing here; WebRTC closes the connection and releases its native resources.
     */
    public void dispose() {
    }
}
