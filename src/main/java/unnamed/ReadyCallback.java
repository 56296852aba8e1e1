package unnamed;

/**
 * Told when something is ready.
 */
public interface ReadyCallback {
    void onReady();
}
