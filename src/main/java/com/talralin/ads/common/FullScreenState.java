package com.talralin.ads.common;

/**
 * State of an interstitial or rewarded ad: nothing to show, loaded and ready, or on screen.
 */
public enum FullScreenState {
    NOT_READY,
    READY,
    SHOW;

    /** Only READY may be shown. */
    public boolean isReady() {
        return this == READY;
    }
}
