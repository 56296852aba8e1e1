// Stand-in for org.webrtc.CapturerObserver (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
