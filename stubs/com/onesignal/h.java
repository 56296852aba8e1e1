// Generated stand-in for com.onesignal.h, of the OneSignal push SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.onesignal;

public class h {
    public static Object u;
    public static Object v;
    public Object b_3;
    public boolean j;
    public Object k;
    public Object q;
    public Object s;
    public Object t;
    public void a() {
    }
    public void d(Object p0) {
    }
}
