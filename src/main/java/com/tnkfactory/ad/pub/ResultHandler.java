/*
 * Delivers results to a ResultListener on the main thread. A message with what 1 goes to onError
 * if it carries a Throwable, and to onResult for any other payload. Other what values are ignored.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResultHandler extends Handler {

    public final ResultListener callback;

    public ResultHandler(ResultListener callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        try {
            Object data = msg.obj;
            if (msg.what == 1) {
                if (data instanceof Throwable) {
                    this.callback.onError((Throwable) data);
                } else {
                    this.callback.onResult(data);
                }
            }
        } catch (Throwable e) {
            // Exceptions thrown by the listener are printed and swallowed, so they do not escape
            // the main looper's dispatch.
            e.printStackTrace();
        }
    }
}
