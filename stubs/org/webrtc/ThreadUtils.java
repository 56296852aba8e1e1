// Stand-in for org.webrtc.ThreadUtils (WebRTC; its native media engine does not run under
// Robolectric, so org.webrtc is a plain stand-in: no media flows, no peer ever connects).
package org.webrtc;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Holds the thread it was made on; a check from any other thread fails. */
    public static class ThreadChecker {
        private final Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }
    }

    public static void checkIsOnMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }
}
