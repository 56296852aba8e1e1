package unnamed;

import android.util.Log;

/**
 * The log of in-app messaging, under the tag "FIAM.Headless".
 */
public final class MessagingLog {
    private static final String TAG = "FIAM.Headless";

    private MessagingLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
