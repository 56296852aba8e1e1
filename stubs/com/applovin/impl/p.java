// Generated stand-in for com.applovin.impl.p, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl;

public class p {
    public static void d(com.applovin.impl.p p0, com.applovin.impl.sdk.k p1, com.applovin.impl.n p2, com.applovin.impl.j2 p3, com.applovin.impl.r2 p4) {
    }
}
