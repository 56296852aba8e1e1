package com.talralin.ads.common;

/**
 * Callbacks of a network adapter (CustomEvent): the load result, then clicks and impressions.
 */
public interface CustomEventListener {
    void onAdLoaded();

    void onAdError();

    void onAdClicked();

    void onAdImpression();
}
