package com.talralin.ads.nativeads.adapter;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.nativeads.BaseNativeAd;

/**
 * A native network adapter: once loaded it holds the network's native ad.
 */
public abstract class NativeCustomEvent extends CustomEvent {
    public abstract BaseNativeAd getBaseNativeAd();
}
