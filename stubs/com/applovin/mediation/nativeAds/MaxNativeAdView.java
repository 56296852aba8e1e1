// Generated stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(com.applovin.mediation.nativeAds.MaxNativeAd p0, android.view.View p1) {
    }
    public static void c(com.applovin.mediation.nativeAds.MaxNativeAdView p0) {
    }
}
