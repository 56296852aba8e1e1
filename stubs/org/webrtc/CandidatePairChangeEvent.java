// Stand-in for org.webrtc.CandidatePairChangeEvent (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public final class CandidatePairChangeEvent {
    public final IceCandidate local;
    public final IceCandidate remote;

    CandidatePairChangeEvent(IceCandidate local, IceCandidate remote) {
        this.local = local;
        this.remote = remote;
    }
}
