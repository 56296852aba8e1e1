// Stand-in for org.webrtc.VideoSink (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
