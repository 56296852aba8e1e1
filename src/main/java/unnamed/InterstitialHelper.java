package unnamed;

import android.app.Activity;

import com.talralin.ads.InterstitialAd2;

import emotion.onekm.define.DefineAdUnitId;

/**
 * Shows one interstitial ad (the app's one interstitial unit) as soon as it has loaded. The callback
 * hears when the screen is free again: the ad was closed, or none could be loaded or shown.
 */
public final class InterstitialHelper {
    public interface InterstitialAdCallback {
        void onInterstitialClosed();
    }

    private InterstitialHelper() {
    }

    public static void show(Activity activity, InterstitialAdCallback callback) {
        InterstitialAd2 ad = new InterstitialAd2(activity, DefineAdUnitId.PHOTO_EXIT_INTERSTITIAL_AD_UNIT_ID);
        ad.setInterstitialListener(new InterstitialAd2.InterstitialListener() {
            @Override
            public void onAdLoaded() {
                ad.show();
            }

            @Override
            public void onAdError(int errorCode) {
                finish();
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdFailedToShow() {
                finish();
            }

            private void finish() {
                ad.destroy();
                callback.onInterstitialClosed();
            }
        });
        ad.loadAd();
    }
}
