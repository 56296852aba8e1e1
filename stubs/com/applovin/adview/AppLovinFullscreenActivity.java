// Generated stand-in for com.applovin.adview.AppLovinFullscreenActivity, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(com.applovin.adview.AppLovinFullscreenActivity p0, com.applovin.impl.n2 p1) {
    }
    public static void c(com.applovin.adview.AppLovinFullscreenActivity p0, java.lang.Long p1) {
    }
}
