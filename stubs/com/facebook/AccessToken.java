// Generated stand-in for com.facebook.AccessToken, of the Facebook SDK (sign-in, app events), which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.facebook;

public class AccessToken {
    public static Object l;

    /** The log-in screen's Facebook sign-in: nobody is ever signed in to Facebook here. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return null;
    }
}
