// Stand-in for org.webrtc.ThreadUtils (WebRTC; its native media engine does not run under
// Robolectric, so org.webrtc is a plain stand-in: no media flows, no peer ever connects).
package org.webrtc;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Remembers the thread it was created on. */
    public static class ThreadChecker {
        private Thread thread = Thread.currentThread();
    }

    public static void checkIsOnMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }
}
