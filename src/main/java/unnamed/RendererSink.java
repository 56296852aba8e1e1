package unnamed;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Forwards video frames to the renderer currently attached to it, so the face talk screen can swap
 * its full-screen and picture-in-picture views without touching the call. With no renderer the
 * frame is dropped.
 */
public final class RendererSink implements VideoSink {
    public VideoSink renderer;

    @Override
    public final synchronized void onFrame(VideoFrame frame) {
        if (renderer != null) {
            renderer.onFrame(frame);
        }
    }
}
