// Stand-in for com.facebook.FacebookSdk (Facebook SDK; its sign-in, sharing and app events are
// services, not rebuilt here): it only remembers that it was initialized.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }
}
