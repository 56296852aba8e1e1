// Generated stand-in for com.applovin.impl.sdk.AppLovinAdServiceImpl, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void b(com.applovin.impl.sdk.AppLovinAdServiceImpl p0, com.applovin.impl.sdk.AppLovinError p1, com.applovin.sdk.AppLovinAdLoadListener p2) {
    }
    public static void e(com.applovin.sdk.AppLovinAdLoadListener p0, com.applovin.impl.sdk.ad.b p1) {
    }
    public static void f(com.applovin.impl.sdk.AppLovinAdServiceImpl p0, com.applovin.sdk.AppLovinAd p1, com.applovin.sdk.AppLovinAdLoadListener p2) {
    }
}
