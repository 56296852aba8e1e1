// Generated stand-in for com.google.ads.mediation.pangle.PangleConstants, of the Google Mobile Ads mediation adapters, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.ads.mediation.pangle;

public class PangleConstants {
    public static com.google.android.gms.ads.AdError createSdkError(int p0, java.lang.String p1) {
        return null;
    }
}
