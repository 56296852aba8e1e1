// Stand-in for org.webrtc.EglBase (WebRTC's OpenGL context, not rebuilt here: nothing is drawn).
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    class EglConnection {
        public void release() {
        }
    }

    static EglBase create() {
        return new EglBase14Impl();
    }

    Context getEglBaseContext();

    void release();
}
