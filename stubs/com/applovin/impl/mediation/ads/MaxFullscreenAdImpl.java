// Generated stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void m(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0) {
    }
    public static Object n(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, java.lang.Long p1) {
        return null;
    }
    public static class b {
        public static void b(Object p0, String p1, Object p2) {
        }
        public static void c(Object p0, com.applovin.impl.c3 p1, Object p2) {
        }
        public static void d(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b p0) {
        }
        public static Object e(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b p0, com.applovin.mediation.MaxAd p1) {
            return null;
        }
        public static Object f(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b p0, com.applovin.impl.c3 p1) {
            return null;
        }
    }
}
