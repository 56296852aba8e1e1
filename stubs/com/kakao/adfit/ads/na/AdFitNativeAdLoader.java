// Stand-in for com.kakao.adfit.ads.na.AdFitNativeAdLoader (Kakao AdFit ad SDK, not served; an ad
// service is not rebuilt): every load reports no fill.
package com.kakao.adfit.ads.na;

import android.content.Context;

public final class AdFitNativeAdLoader {
    /** The error code the loader reports when there is no ad. */
    public static final int NO_AD = 302;

    public interface AdLoadListener {
        void onAdLoaded(AdFitNativeAdBinder binder);

        void onAdLoadError(int errorCode);
    }

    private AdFitNativeAdLoader() {
    }

    public static AdFitNativeAdLoader create(Context context, String adUnitId) {
        return new AdFitNativeAdLoader();
    }

    public boolean loadAd(AdFitNativeAdRequest request, AdLoadListener listener) {
        listener.onAdLoadError(NO_AD);
        return true;
    }
}
