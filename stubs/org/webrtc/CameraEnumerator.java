// Stand-in for org.webrtc.CameraEnumerator (WebRTC; cameras are devices, not rebuilt here).
package org.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler handler);
}
