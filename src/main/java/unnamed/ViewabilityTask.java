/*
 * A Runnable that calls one of three static ViewabilityTracker methods, picked by the action byte
 * given at construction. This lets a caller post a chosen tracker step to run later.
 */
package unnamed;

import com.gomfactory.adpie.sdk.tracker.ViewabilityTracker;

public final class ViewabilityTask implements Runnable {
    public final byte action;
    public final ViewabilityTracker tracker;

    public ViewabilityTask(ViewabilityTracker viewabilityTracker, byte action) {
        this.action = action;
        this.tracker = viewabilityTracker;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ViewabilityTracker.d(this.tracker);
                return;
            case 1:
                ViewabilityTracker.f(this.tracker);
                return;
            // Any action other than 0 or 1, for example 2, lands here.
            default:
                ViewabilityTracker.e(this.tracker);
                return;
        }
    }
}
