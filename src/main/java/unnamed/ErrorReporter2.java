package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quavotor.utility.MessageHandlerManager;

import java.util.List;

/**
 * Broadcasts the app's DefineMessage codes (10001 to 10035) to every registered Handler. It shares
 * MessageHandlerManager's handler list, so handlers registered either way get every broadcast.
 */
public final class ErrorReporter2 {

    /**
     * Last login status set on sign-in or sign-out (0 after sign-out).
     */
    public static int status;

    private ErrorReporter2() {
    }

    public static void register(Handler handler) {
        MessageHandlerManager.addHandler(handler);
    }

    public static void unregister(Handler handler) {
        MessageHandlerManager.removeHandler(handler);
    }

    public static void setStatus(int value) {
        status = value;
    }

    /**
     * Sends an empty message with the code to every handler.
     */
    public static void post(int what) {
        MessageHandlerManager.sendBroadcastEmpty(what);
    }

    /**
     * Sends the code with obj to every handler; each handler gets its own Message holding the same
     * obj.
     */
    public static void post(int what, Object obj) {
        List<Handler> handlers = MessageHandlerManager.mHandlerList;
        if (handlers == null) return;
        int size = handlers.size();
        for (int i = 0; i < size; i++) {
            Handler handler = handlers.get(i);
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = what;
                msg.obj = obj;
                handler.sendMessage(msg);
            }
        }
    }

    public static void postCode(int what) { post(what); }

    public static void notifyEvent(int what) { post(what); }

    public static void sendEvent(int what) { post(what); }

    public static void logCode(int what) { post(what); }

    public static void reportCode(int what) { post(what); }

    public static void reportEvent(int what) { post(what); }

    public static void report(int what) { post(what); }

    public static void reportEvent(int what, Object obj) { post(what, obj); }

    public static void report(int what, Object obj) { post(what, obj); }

    public static void reportError(int what, Object obj) { post(what, obj); }

    public static void logEvent(int what, Object obj) { post(what, obj); }
}
