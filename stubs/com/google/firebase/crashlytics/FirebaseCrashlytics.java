// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (a crash-report service, not
// rebuilt): reports nothing remote; messages and exceptions are only written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded", throwable);
    }

    public void setUserId(String id) {
    }

    public void setCustomKey(String key, String value) {
    }
}
