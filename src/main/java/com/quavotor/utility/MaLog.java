package com.quavotor.utility;

import android.util.Log;

/**
 * Log helper: the message parts are joined in order into one line under the given tag.
 */
public class MaLog {

    public static void d(String tag, Object... messages) {
        Log.d(tag, join(messages));
    }

    public static void e(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    private static String join(Object... messages) {
        StringBuilder builder = new StringBuilder();
        if (messages != null) {
            for (Object message : messages) {
                builder.append(message);
            }
        }
        return builder.toString();
    }
}
