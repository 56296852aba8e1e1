// Generated stand-in for com.facebook.appevents.i, of the Facebook SDK (sign-in, app events), which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.facebook.appevents;

public class i {
    public static Object E(java.lang.String p0, com.facebook.login.a p1) {
        return null;
    }
    public static com.facebook.AccessToken F() {
        return null;
    }
    public static Object I() {
        return null;
    }
    public static boolean J(java.lang.String p0) {
        return false;
    }
    public static Object b(Object p0) {
        return null;
    }
    public static void d(Object p0, String p1) {
    }
}
