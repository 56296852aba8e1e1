// Stand-in for org.webrtc.Camera1Enumerator (WebRTC; cameras are devices, not rebuilt here): it
// finds one front-facing stand-in camera, whose capturer starts and stops but delivers no frames.
package org.webrtc;

import android.content.Context;

public class Camera1Enumerator implements CameraEnumerator {
    static final String STAND_IN_CAMERA = "Camera 0, Facing front, Orientation 270";

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{STAND_IN_CAMERA};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return STAND_IN_CAMERA.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler handler) {
        return STAND_IN_CAMERA.equals(deviceName) ? new StandInCapturer() : null;
    }

    /** The stand-in camera: it tells its observer when capture starts and stops, with no frames between. */
    static final class StandInCapturer implements CameraVideoCapturer {
        private CapturerObserver observer;

        @Override
        public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
            this.observer = observer;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (observer != null) {
                observer.onCapturerStarted(true);
            }
        }

        @Override
        public void stopCapture() {
            if (observer != null) {
                observer.onCapturerStopped();
            }
        }

        @Override
        public void dispose() {
            observer = null;
        }

        @Override
        public boolean isScreencast() {
            return false;
        }
    }
}
