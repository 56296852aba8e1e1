// Generated stand-in for com.applovin.impl.mediation.ads.MaxAdViewImpl, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(com.applovin.impl.mediation.ads.MaxAdViewImpl p0, com.applovin.impl.mediation.ads.a.a p1, com.applovin.impl.i p2) {
    }
}
