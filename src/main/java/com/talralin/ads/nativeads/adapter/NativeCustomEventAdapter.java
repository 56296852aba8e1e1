package com.talralin.ads.nativeads.adapter;

/**
 * Runs one native adapter's load; stopLoading() abandons it and releases the adapter.
 */
public class NativeCustomEventAdapter {
    private NativeCustomEvent mCustomEvent;

    public NativeCustomEventAdapter(NativeCustomEvent customEvent) {
        mCustomEvent = customEvent;
    }

    public void stopLoading() {
        if (mCustomEvent != null) {
            mCustomEvent.destroy();
            mCustomEvent = null;
        }
    }
}
