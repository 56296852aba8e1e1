package unnamed;

/**
 * Told when loading failed, and why.
 */
public interface LoadFailureCallback {
    void onLoadError(Throwable th);
}
