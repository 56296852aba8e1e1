package com.talralin.ads.common;

/**
 * An interstitial adapter: shows its loaded ad full screen.
 */
public abstract class IntersCustomEvent extends CustomEvent {
    public abstract void show();
}
