package com.talralin.ads.common;

import android.view.View;

/**
 * A banner adapter: its loaded ad is a view that BannerAd2 adds to itself.
 */
public abstract class BannerCustomEvent extends CustomEvent {
    private AdConstants.BANNER_AD_SIZE mBannerAdSize;

    public abstract View getAdView();

    /** Called when the banner is put on screen. */
    public abstract void impression();

    public void setBannerAdSize(AdConstants.BANNER_AD_SIZE bannerAdSize) {
        mBannerAdSize = bannerAdSize;
    }

    public AdConstants.BANNER_AD_SIZE getBannerAdSize() {
        return mBannerAdSize;
    }

    public void setVisibility(int visibility) {
        View view = getAdView();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
