package com.mopub.nativeads;

import android.content.Context;

import java.util.Map;

/**
 * A native network adapter: loads one ad with the server's extras and reports to the listener.
 */
public abstract class CustomEventNative {
    protected abstract void loadNativeAd(Context context, CustomEventNativeListener customEventNativeListener, Map<String, Object> localExtras, Map<String, String> serverExtras);
}
