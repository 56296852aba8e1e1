/*
 * Keeps a process-wide SharedPreferences store, loaded on a single-thread executor, and writes
 * typed values into it. Each put first checks prefs; if it is null, the put asks initPrefs to
 * start loading with the Firebase application context and drops the write when prefs is still null
 * right after. Loading is handed to an ActionRunnable on the executor, so initPrefs returns before
 * it finishes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsStore {
    public static final Logger2 LOGGER = Logger2.getInstance();
    public static PrefsStore instance;
    public final ExecutorService executor;
    /**
     * Volatile so a value stored by another thread is seen without locking; each put reads it
     * before and after asking for initialization.
     */
    public volatile SharedPreferences prefs;

    public PrefsStore(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Returns null when FirebaseApp.getInstance throws IllegalStateException.
     */
    public static Context getAppContext() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException unused) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        return app.getApplicationContext();
    }

    public static synchronized PrefsStore getInstance() {
        PrefsStore prefsStore;
        // Lazily creates one instance with its own single-thread executor, so load tasks run one
        // at a time in submission order.
        synchronized (PrefsStore.class) {
            try {
                prefsStore = instance;
                if (prefsStore == null) {
                    PrefsStore prefsStore2 = new PrefsStore(Executors.newSingleThreadExecutor());
                    instance = prefsStore2;
                    prefsStore = prefsStore2;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return prefsStore;
    }

    public final synchronized void initPrefs(final Context context) {
        // Does nothing once prefs is set or when no context is available, for example when
        // getAppContext finds no FirebaseApp.
        if (this.prefs == null) {
            if (context == null) {
                return;
            }
            // Each call made while prefs is still null queues another task.
            this.executor.execute(new ActionRunnable(this, context, (byte) 5));
        }
    }

    public final void putLong2(long value, String key) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            // A write made before loading finishes is dropped without an error.
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Stores the double's raw bit pattern as a long, so 1.0 is saved as 0x3FF0000000000000 and
        // reading it back needs Double.longBitsToDouble.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        SharedPreferences sharedPreferences = this.prefs;
        // A null value removes the key instead of storing anything.
        if (value == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean2(String key, boolean value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
