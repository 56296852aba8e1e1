// Generated stand-in for com.google.android.gms.ads.AdFormat, of the Google Mobile Ads SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.android.gms.ads;

public class AdFormat {
    public static com.google.android.gms.ads.AdFormat getAdFormat(java.lang.Object p0) {
        return null;
    }
    public Object ordinal() {
        return null;
    }
}
