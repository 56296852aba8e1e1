// Stand-in for com.onesignal.v, of the OneSignal push SDK, which the registry does not serve: the
// task that reports a session's ended influences to the push service. The service is not rebuilt,
// so the task sends nothing.
package com.onesignal;

import java.util.List;

public class v implements Runnable {
    public final Object sessionManager;
    public final List<?> influences;

    public v(Object sessionManager, List<?> influences) {
        this.sessionManager = sessionManager;
        this.influences = influences;
    }

    @Override
    public void run() {
    }
}
