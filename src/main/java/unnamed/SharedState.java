/*
 * Holds two shared state trackers; release does nothing here.
 */
package unnamed;

public class SharedState {
    public static final StateTracker primaryTracker = new StateTracker();
    public static final StateTracker secondaryTracker = new StateTracker();

    public void release() {
    }
}
