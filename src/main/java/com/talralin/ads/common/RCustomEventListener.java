package com.talralin.ads.common;

/**
 * Listener of a rewarded adapter: an interstitial listener that is also told of the reward.
 */
public interface RCustomEventListener extends ICustomEventListener {
    void onAdRewarded();
}
