// Stand-in for org.webrtc.SurfaceViewRenderer (WebRTC's video view; the media engine is not rebuilt
// here): a plain SurfaceView that shows no video.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Draws nothing: init and the scaling and mirror setters are empty here, while WebRTC's renderer
 * sets up EGL drawing and applies them.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final EglRenderer eglRenderer = new EglRenderer();

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        eglRenderer.frameListeners.add(listener);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        eglRenderer.frameListeners.remove(listener);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        eglRenderer.onFrame(frame);
    }

    public void release() {
        eglRenderer.release();
    }
}
