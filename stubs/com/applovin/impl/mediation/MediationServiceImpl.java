// Generated stand-in for com.applovin.impl.mediation.MediationServiceImpl, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void a(com.applovin.impl.mediation.MediationServiceImpl p0, com.applovin.impl.mediation.h p1, com.applovin.impl.s4 p2, java.lang.String p3) {
    }
    public static void h(com.applovin.impl.mediation.MediationServiceImpl p0, com.applovin.impl.y2 p1, com.applovin.impl.mediation.ads.a.a_2 p2, java.lang.String p3) {
    }
    public static class b {
        public static Object a(com.applovin.impl.mediation.MediationServiceImpl.b p0, com.applovin.mediation.MaxAd p1) {
            return null;
        }
    }
}
