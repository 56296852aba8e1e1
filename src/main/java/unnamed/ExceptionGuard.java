package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a failing part of the purchase logging from failing again: a class or object whose code
 * threw is recorded, and the callers skip whatever is recorded.
 */
public final class ExceptionGuard {
    /**
     * The classes and objects whose code threw.
     */
    public static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * The same record, under the name the billing queries read.
     */
    public static final Set<Object> crashedClasses = disabled;

    private ExceptionGuard() {
    }

    /**
     * Records owner as failed and logs the throwable.
     */
    public static void handle(Object owner, Throwable throwable) {
        disabled.add(owner);
        Log.w("ExceptionGuard", "disabled after a failure: " + owner, throwable);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        handle(owner, throwable);
    }
}
