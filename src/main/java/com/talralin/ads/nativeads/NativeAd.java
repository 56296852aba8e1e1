/*
 * Pairs a network's loaded native ad with the renderer chosen for it and the mediation data of its
 * load. createAdView has the renderer build a fresh view and then fill it from the wrapped ad, so
 * it can be called once for each view that is needed.
 */
package com.talralin.ads.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;

/**
 * A loaded native ad with the renderer that draws it.
 */
public class NativeAd {
    private final String mAdUnitId;
    private final BaseNativeAd mBaseNativeAd;
    private final AdxAdRenderer mRenderer;
    private final MediationData mMediationData;
    /**
     * Set only by destroy and never cleared, so later calls to destroy return at once and the
     * wrapped ad is destroyed at most once.
     */
    private boolean mIsDestroyed;

    public NativeAd(String adUnitId, BaseNativeAd baseNativeAd, AdxAdRenderer renderer, MediationData mediationData) {
        mAdUnitId = adUnitId;
        mBaseNativeAd = baseNativeAd;
        mRenderer = renderer;
        mMediationData = mediationData;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public BaseNativeAd getBaseNativeAd() {
        return mBaseNativeAd;
    }

    public MediationData getMediationData() {
        return mMediationData;
    }

    /** A new view of this ad, filled by its renderer. */
    public View createAdView(Context context, ViewGroup parent) {
        View view = mRenderer.createAdView(context, parent);
        mRenderer.renderAdView(view, mBaseNativeAd);
        return view;
    }

    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    public void destroy() {
        if (mIsDestroyed) {
            return;
        }
        mIsDestroyed = true;
        mBaseNativeAd.destroy();
    }
}
