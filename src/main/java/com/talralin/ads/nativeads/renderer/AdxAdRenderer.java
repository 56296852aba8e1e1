package com.talralin.ads.nativeads.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talralin.ads.nativeads.BaseNativeAd;

/**
 * Draws the native ads of one network: makes the ad's view and fills it.
 */
public interface AdxAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, BaseNativeAd ad);

    boolean supports(BaseNativeAd ad);
}
