// Generated stand-in for com.onesignal.FCMBroadcastReceiver, of the OneSignal push SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.onesignal;

public class FCMBroadcastReceiver extends android.content.BroadcastReceiver {
    public static Object c_3;
    public static void c(Object p0, Object p1) {
    }
    public static void d(Object p0, Object p1) {
    }
    public void onReceive(android.content.Context p0, android.content.Intent p1) {
    }
}
