// Stand-in for org.webrtc.VideoFileRenderer (WebRTC, a media engine not rebuilt here): writes
// nothing. b, c and d are the members the code calls by their obfuscated names: b takes a frame,
// c releases, d releases and counts down.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer implements VideoSink {
    private volatile boolean released;

    @Override
    public void onFrame(VideoFrame frame) {
        b(this, frame);
    }

    public static void b(VideoFileRenderer renderer, VideoFrame frame) {
        frame.release();
    }

    public static void c(VideoFileRenderer renderer) {
        renderer.released = true;
    }

    public static void d(VideoFileRenderer renderer, CountDownLatch latch) {
        c(renderer);
        latch.countDown();
    }
}
