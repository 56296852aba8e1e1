package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, made once on first use and shared. */
public final class AppHandlers {
    private static volatile Handler mainHandler;

    private AppHandlers() {
    }

    /** Makes the main thread's handler if it is not made yet. */
    public static void ensureInitialized() {
        mainHandler();
    }

    public static Handler mainHandler() {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (AppHandlers.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        return handler;
    }
}
