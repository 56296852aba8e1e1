// Stand-in for com.facebook.FacebookSdk (Facebook SDK; its sign-in, sharing and app events are
// services, not rebuilt here): it only remembers that it was initialized, and with which context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean initialized;
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        initialized = true;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) throw new IllegalStateException("The SDK has not been initialized");
        return applicationContext;
    }
}
