// Generated stand-in for com.facebook.login.k, of the Facebook SDK (sign-in, app events), which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.facebook.login;

public class k {
    public Object a;
    public Object b_3;
    public Object c;
    public Object b(Object p0) {
        return null;
    }
    public boolean f(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return false;
    }
}
