// Stand-in for com.kakao.adfit.ads.na.AdFitNativeAdBinder (Kakao AdFit ad SDK, not served): an ad
// to bind; the stand-in loader never hands one out.
package com.kakao.adfit.ads.na;

public abstract class AdFitNativeAdBinder {
}
