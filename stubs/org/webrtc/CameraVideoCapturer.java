// Stand-in for org.webrtc.CameraVideoCapturer (WebRTC; cameras are devices, not rebuilt here).
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
    }
}
