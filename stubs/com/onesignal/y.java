// Generated stand-in for com.onesignal.y, of the OneSignal push SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.onesignal;

public class y {
    public static boolean m;
    public static Object w;
    public static void C(Object p0) {
    }
    public static void a(Object p0, Object p1, Object p2) {
    }
    public static void a(Object p0, String p1, Object p2) {
    }
    public static void a(Object p0, String p1, Object p2, Object p3) {
    }
    public static void a(Object p0, String p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    }
    public static boolean f() {
        return false;
    }
    public static Object k() {
        return null;
    }
    public static void v(Object p0) {
    }
    public static void z(Object p0, Object p1, Object p2) {
    }
}
