/*
 * Adapts AdFit native ad loading to the mediation custom-event interface. loadNativeAd checks that
 * the server extras carry an app code, builds an AdFitNativeAd with that code as the slot id, and
 * starts loading it. The inner ad creates its loader and a fixed request in its constructor. load
 * then reports back through the listener it was given: success stores the binder and hands over
 * the ad object itself, and any error becomes a no-fill failure. prepare, clear and destroy do
 * nothing.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talralin.util.ADXLogUtil;
import com.kakao.adfit.ads.na.AdFitAdInfoIconPosition;
import com.kakao.adfit.ads.na.AdFitNativeAdBinder;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;
import com.kakao.adfit.ads.na.AdFitVideoAutoPlayPolicy;

import java.util.Map;

class AdFitNative extends CustomEventNative {

    private static final String APP_CODE = "app_code";
    private static String TAG = "AdFitNative";

    @Override
    protected void loadNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener customEventNativeListener, @NonNull Map<String, Object> map, @NonNull Map<String, String> serverExtras) {
        ADXLogUtil.logEvent("AdFit", "Native", "Load");
        // Missing extras fail at once through the listener, so no AdFit loader is ever created in
        // that case.
        if (extrasAreValid(serverExtras)) {
            String appCode = serverExtras.get(APP_CODE);
            new AdFitNativeAd(context, customEventNativeListener, appCode).load();
        } else {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
        }
    }

    private boolean extrasAreValid(final Map<String, String> serverExtras) {
        // Only checks that the key is present; the value is passed on as the slot id without being
        // inspected.
        return serverExtras != null && serverExtras.containsKey(APP_CODE);
    }

    static class AdFitNativeAd extends BaseNativeAd {

        private final CustomEventNativeListener mCustomEventNativeListener;
        private final AdFitNativeAdLoader mAdFitNativeAdLoader;
        private final AdFitNativeAdRequest mAdFitNativeAdRequest;
        /**
         * Not final because it is set only in onAdLoaded, so getAdFitNativeAdBinder returns null
         * before a load succeeds or after it fails.
         */
        private AdFitNativeAdBinder mAdFitNativeAdBinder;

        AdFitNativeAd(final Context context, final CustomEventNativeListener customEventNativeListener, String slotId) {
            mCustomEventNativeListener = customEventNativeListener;
            mAdFitNativeAdLoader = AdFitNativeAdLoader.create(context, slotId);
            // Every request puts the ad info icon at the top right and turns video autoplay off;
            // callers cannot change either setting.
            mAdFitNativeAdRequest = new AdFitNativeAdRequest.Builder()
                    .setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_TOP)
                    .setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.NONE)
                    .build();
        }

        private void load() {
            mAdFitNativeAdLoader.loadAd(mAdFitNativeAdRequest, new AdFitNativeAdLoader.AdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull AdFitNativeAdBinder adFitNativeAdBinder) {
                    ADXLogUtil.logEvent("AdFit", "Native", "Success");
                    // Stored before the listener is told, so a listener that calls
                    // getAdFitNativeAdBinder from onNativeAdLoaded already sees the binder.
                    mAdFitNativeAdBinder = adFitNativeAdBinder;
                    if (mCustomEventNativeListener != null) {
                        mCustomEventNativeListener.onNativeAdLoaded(AdFitNativeAd.this);
                    }
                }

                @Override
                public void onAdLoadError(int i) {
                    // The AdFit error code is only logged; every failure, whatever its code,
                    // reaches the listener as NETWORK_NO_FILL.
                    ADXLogUtil.logEvent("AdFit", "Native", "Failure, " + i);
                    if (mCustomEventNativeListener != null) {
                        mCustomEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
                    }
                }
            });
        }

        public AdFitNativeAdBinder getAdFitNativeAdBinder() {
            return mAdFitNativeAdBinder;
        }

        @Override
        public void prepare(@NonNull View view) {

        }

        @Override
        public void clear(@NonNull View view) {

        }

        @Override
        public void destroy() {

        }
    }

}
