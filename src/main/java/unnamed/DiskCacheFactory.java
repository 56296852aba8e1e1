package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * Glide's disk cache in the app's internal cache folder, of the given size in bytes.
 */
public final class DiskCacheFactory extends InternalCacheDiskCacheFactory {
    public DiskCacheFactory(Context context, long diskCacheSize) {
        super(context, diskCacheSize);
    }
}
