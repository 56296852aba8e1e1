package com.talralin.ads.common;

/**
 * Listener of an interstitial adapter: adds closing, a failed show and paid revenue.
 */
public interface ICustomEventListener extends CustomEventListener {
    void onAdClosed();

    void onAdFailedToShow();

    void onPaidEvent(double revenue);
}
