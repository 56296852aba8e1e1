// Generated stand-in for com.google.android.gms.ads.internal.zzt, of the Google Mobile Ads SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.android.gms.ads.internal;

public class zzt {
    private static final Reporter REPORTER = new Reporter();

    /** The SDK's exception reporter; it reports nothing. */
    public static class Reporter {
        public void d(String tag, Throwable error) {
        }
    }

    public static Reporter zzh() {
        return REPORTER;
    }
    public static Object zzk() {
        return null;
    }
}
