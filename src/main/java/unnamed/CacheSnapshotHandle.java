/*
 * Releases one open reference to a disk cache entry and removes the entry when the last reference
 * closes while a removal is pending. The closed flag makes a repeated close do nothing, so each
 * handle decrements the count at most once.
 */
package unnamed;

import java.io.Closeable;

public final class CacheSnapshotHandle implements Closeable {
    public final DiskCache diskCache;
    public final CacheEntry entry;
    public boolean closed;

  public CacheSnapshotHandle(DiskCache diskCache, CacheEntry cacheEntry) {
      this.diskCache = diskCache;
      this.entry = cacheEntry;
  }

  @Override
  public final void close() {
      if (!this.closed) {
              this.closed = true;
              // Locking on the cache object keeps the count change and the removal atomic with
              // other code that locks it.
              synchronized (this.diskCache) {
                  CacheEntry cacheEntry = this.entry;
                  int remaining = cacheEntry.openCount - 1;
                  cacheEntry.openCount = remaining;
                  if (remaining == 0 && cacheEntry.pendingRemoval) {
                      DiskCache diskCache = this.diskCache;
                      diskCache.removeEntry(cacheEntry);
                  }
              }
      }
  }

}
