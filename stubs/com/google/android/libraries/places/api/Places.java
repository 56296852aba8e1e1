// Stand-in for com.google.android.libraries.places.api.Places (Google Places, a remote service whose
// SDK the registry does not serve): it only remembers that it was initialized.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }
}
