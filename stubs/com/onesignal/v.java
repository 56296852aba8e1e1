// Generated stand-in for com.onesignal.v, of the OneSignal push SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: it is the task that reports a session's ended influences to the push service,
// and here it sends nothing.
package com.onesignal;

public class v implements Runnable {
    public v() {
    }
    public v(Object p0, Object p1) {
    }
    @Override
    public void run() {
    }
}
