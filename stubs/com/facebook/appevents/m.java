// Generated stand-in for com.facebook.appevents.m, of the Facebook SDK (sign-in, app events), which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.facebook.appevents;

public class m {
    public m() {
    }
    public m(android.content.Context p0, java.lang.String p1) {
    }
    public void d(android.os.Bundle p0, java.lang.String p1) {
    }
}
