// Generated stand-in for com.onesignal.y, of the OneSignal push SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.onesignal;

public class y {
    public static boolean m;
    public static void a(unnamed.LogLevel level, String message, Throwable throwable) {
    }
    public static void v(android.content.Context context) {
    }
    public static void z(android.content.Context context, org.json.JSONObject json, unnamed.NotificationProcessHandler handler) {
    }
    public static Object w;
    public static boolean f() {
        return false;
    }
    public static Object k() {
        return null;
    }
}
