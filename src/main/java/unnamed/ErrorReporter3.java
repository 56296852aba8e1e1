package unnamed;

import android.util.Log;

/**
 * Logs a misuse the caller then goes on from (a pager with no adapter, a keyframe with no values,
 * a stale map entry).
 */
public final class ErrorReporter3 {
    private ErrorReporter3() {
    }

    public static void report(String message) {
        Log.w("ErrorReporter3", message);
    }
}
