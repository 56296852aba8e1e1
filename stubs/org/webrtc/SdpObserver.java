// Stand-in for org.webrtc.SdpObserver (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
