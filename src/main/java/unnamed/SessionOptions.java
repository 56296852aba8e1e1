package unnamed;

/**
 * The cache-wide part of a SessionInfo: the event cache's size.
 */
public final class SessionOptions {
    public final CacheSizeInfo storageMetrics;

    public SessionOptions(CacheSizeInfo storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
