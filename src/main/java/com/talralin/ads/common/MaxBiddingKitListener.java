package com.talralin.ads.common;

/**
 * Result of a bidding kit load: true when the kit filled.
 */
public interface MaxBiddingKitListener {
    void onAdLoadResult(boolean loaded);
}
