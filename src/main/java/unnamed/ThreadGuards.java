package unnamed;

import android.os.Looper;
import android.util.Log;

/**
 * Notes work that should run on a background thread when it runs on the main one.
 */
public final class ThreadGuards {
    private ThreadGuards() {
    }

    public static void checkBlockingThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Log.d("FirebaseCrashlytics", "Must be called on a blocking thread, was called on main.");
        }
    }
}
