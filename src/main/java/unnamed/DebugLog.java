package unnamed;

import android.util.Log;

/**
 * The debug log of the queued tasks and in-app messages.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
