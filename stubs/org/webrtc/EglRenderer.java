// Stand-in for org.webrtc.EglRenderer (WebRTC's OpenGL renderer, not rebuilt here: frames are
// dropped, not drawn). b, c, e and g are the members the code calls by their obfuscated names:
// b adds a frame listener, c releases, e releases and counts down, g runs a task.
package org.webrtc;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class EglRenderer implements VideoSink {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();

    @Override
    public void onFrame(VideoFrame frame) {
    }

    public void release() {
        frameListeners.clear();
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.remove(listener);
        latch.countDown();
    }

    public static void c(EglRenderer renderer) {
        renderer.release();
    }

    public static void e(EglRenderer renderer, CountDownLatch latch) {
        renderer.release();
        latch.countDown();
    }

    public static void g(EglRenderer renderer, Runnable task) {
        task.run();
    }
}
