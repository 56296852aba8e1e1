package unnamed;

/**
 * The event cache's size in bytes and the most it may grow to.
 */
public final class CacheSizeInfo {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public CacheSizeInfo(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
