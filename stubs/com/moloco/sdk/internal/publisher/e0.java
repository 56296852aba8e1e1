// Generated stand-in for com.moloco.sdk.internal.publisher.e0, of the Moloco ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.moloco.sdk.internal.publisher;

public class e0 {
    public static com.facebook.d0 E(Object p0, Object p1, Object p2, Object p3) {
        return null;
    }
}
