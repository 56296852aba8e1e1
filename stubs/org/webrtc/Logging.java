// Stand-in for org.webrtc.Logging (WebRTC, a media engine not rebuilt here): writes to the log.
package org.webrtc;

import android.util.Log;

public final class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private Logging() {
    }

    public static void enableLogToDebugOutput(Severity severity) {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
