// Generated stand-in for com.applovin.impl.z1, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl;

public class z1 {
    public static void V(com.applovin.impl.z1 p0, com.applovin.impl.sdk.ad.b p1, com.applovin.impl.sdk.k p2, android.app.Activity p3, android.view.View p4) {
    }
}
