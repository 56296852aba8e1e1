// Generated stand-in for com.facebook.login.LoginClient, of the Facebook SDK (sign-in, app events), which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.facebook.login;

public class LoginClient {
    public static Object Result;
    public static class Request implements android.os.Parcelable {
        public Object a_3;
        public Object b;
        public Object c;
        public Object e;
        public Object f;
        public Object j;
        public Object k;
        public com.facebook.login.c0 l;
        public Object m;
        public Object n;
        public Request() {
        }
        public Request(com.facebook.login.p p0, java.util.Set p1, com.facebook.login.d p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, com.facebook.login.c0 p6, java.lang.String p7, java.lang.String p8, java.lang.String p9, com.facebook.login.a p10) {
        }
        public int describeContents() {
            return (int) 0;
        }
        public void writeToParcel(android.os.Parcel p0, int p1) {
        }
    }
}
