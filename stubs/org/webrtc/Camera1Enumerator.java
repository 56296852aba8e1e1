// Stand-in for org.webrtc.Camera1Enumerator (WebRTC; cameras are devices, not rebuilt here): it
// finds no camera.
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[0];
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return false;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler handler) {
        return null;
    }
}
