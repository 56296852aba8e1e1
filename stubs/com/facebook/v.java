// Generated stand-in for com.facebook.v, of the Facebook SDK (sign-in, app events), which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.facebook;

public class v {
    public static com.facebook.v a;
    public static android.content.Context a() {
        return null;
    }
    public static String b() {
        return null;
    }
    public static java.util.concurrent.Executor c() {
        return android.os.AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
