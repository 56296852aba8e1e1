package com.talralin.ads.nativeads;

/**
 * A native ad as a network adapter loaded it, before a renderer draws it.
 */
public abstract class BaseNativeAd {
    public abstract void destroy();
}
