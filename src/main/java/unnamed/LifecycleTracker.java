package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** The one tracker of the app's start: initialized is set once the first frame has been drawn. */
public final class LifecycleTracker {
    private static final LifecycleTracker INSTANCE = new LifecycleTracker();

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    private LifecycleTracker() {
    }

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }
}
