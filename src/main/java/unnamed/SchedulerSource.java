package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler of the main thread, where results reach the screens.
 */
public final class SchedulerSource {
    public static final Scheduler main = new Scheduler(new Handler(Looper.getMainLooper())::post);

    private SchedulerSource() {
    }
}
