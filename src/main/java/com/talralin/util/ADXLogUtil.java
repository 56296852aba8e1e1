package com.talralin.util;

import android.util.Log;

/**
 * Logging for the ad SDK and its network adapters, written to the Android log.
 */
public final class ADXLogUtil {
    private static final String TAG = "ADX";

    private ADXLogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    /** One line per event of a network adapter: network, ad format and what happened. */
    public static void logEvent(String network, String format, String event) {
        Log.d(TAG, "[" + network + "] " + format + " : " + event);
    }

    /** The same, for the AdMob mediation adapters. */
    public static void logAdMobEvent(String network, String format, String event) {
        Log.d(TAG, "[AdMob-" + network + "] " + format + " : " + event);
    }
}
