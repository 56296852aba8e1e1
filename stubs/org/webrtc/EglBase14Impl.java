// Stand-in for org.webrtc.EglBase14Impl (WebRTC's OpenGL context, not rebuilt here). a() is the
// member the code calls by its obfuscated name to release a connection.
package org.webrtc;

public class EglBase14Impl implements EglBase {
    public static class EglConnection extends EglBase.EglConnection {
        public static void a(EglConnection connection) {
            connection.release();
        }
    }

    private final Context context = new Context() {
    };

    @Override
    public Context getEglBaseContext() {
        return context;
    }

    @Override
    public void release() {
    }
}
