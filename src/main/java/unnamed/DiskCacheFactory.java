package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * Glide's disk cache in the app's internal cache folder, of the given size in bytes (what Glide's
 * InternalCacheDiskCacheFactory makes).
 */
public final class DiskCacheFactory extends DiskLruCacheFactory {
    public DiskCacheFactory(Context context, long diskCacheSize) {
        super(() -> {
            File cacheDirectory = context.getCacheDir();
            return cacheDirectory == null ? null : new File(cacheDirectory, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        }, diskCacheSize);
    }
}
