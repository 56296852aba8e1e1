package com.fyber.inneractive.sdk.ignite;

import android.util.Log;

/**
 * Stand-in for the ad SDK's log sink: debug and warning messages, formatted with their
 * arguments, go to the Android log.
 */
public class k {
    private static final String TAG = "IgniteLog";

    public void d(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }

    public void w(String message, Object... args) {
        Log.w(TAG, String.format(message, args));
    }
}
