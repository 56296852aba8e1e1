package unnamed;

/**
 * Told when a dispatched piece of work starts and when it finishes (DispatchTask runs each on its
 * thread).
 */
public interface DispatchTarget {
    void handleStart();

    void handleFinish();
}
