/*
 * Records app-op activity changes into one of two timer objects. The kind byte set at construction
 * picks the object: kind 0 casts owner to SessionTimer, and any other kind casts it to
 * SessionTracker. When the op becomes active, it stores the current time in startTime and sets
 * active. When the op becomes inactive, it computes elapsed from lastStart and clears active. Only
 * the SessionTracker path locks the owner.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpsActiveListener implements AppOpsManager.OnOpActiveChangedListener {

    public final byte kind;

    public final Object owner;

    public AppOpsActiveListener(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        switch (kind) {
            case 0:
                SessionTimer timer = (SessionTimer) owner;
                if (active) {
                    timer.startTime = System.currentTimeMillis();
                    timer.active = true;
                } else {
                    long lastStart = timer.lastStart;

                    long currentTimeMillis = System.currentTimeMillis();

                    // elapsed is written only for a positive lastStart that is not later than now.
                    // For example, lastStart 5000 and now 7500 give 2500, while lastStart 0 leaves
                    // elapsed unchanged.
                    if (lastStart > 0 && currentTimeMillis >= lastStart) {
                        timer.elapsed = currentTimeMillis - timer.lastStart;
                    }

                    timer.active = false;
                }
                break;
            default:
                SessionTracker tracker = (SessionTracker) owner;
                synchronized (tracker) {
                    if (active) {
                        tracker.startTime = System.currentTimeMillis();
                        tracker.active = true;
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();

                        long lastStart = tracker.lastStart;

                        if (lastStart > 0 && currentTimeMillis >= lastStart) {
                            tracker.elapsed = currentTimeMillis - tracker.lastStart;
                        }
                        tracker.active = false;
                    }
                }
        }
    }
}
