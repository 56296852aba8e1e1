package com.mopub.nativeads;

/**
 * Told by a native network adapter whether its ad loaded.
 */
public interface CustomEventNativeListener {
    void onNativeAdLoaded(BaseNativeAd nativeAd);

    void onNativeAdFailed(NativeErrorCode errorCode);
}
