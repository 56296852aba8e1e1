// Generated stand-in for com.applovin.impl.privacy.cmp.a, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl.privacy.cmp;

public class a {
    public static void b(com.applovin.impl.privacy.cmp.a p0, android.app.Activity p1, com.applovin.impl.privacy.cmp.a.a_2 p2) {
    }
    public static void c(com.applovin.impl.privacy.cmp.a p0, com.applovin.impl.privacy.cmp.a.a_2 p1, com.google.android.ump.FormError p2, com.google.android.ump.FormError p3) {
    }
    public static class a_2 {
    }
}
