/*
 * String-keyed bitmap LruCache whose maxSize counts kilobytes, to match sizeOf.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    // Entry size in kilobytes.
    @Override
    public final int sizeOf(String str, Bitmap bitmap) {
        // Integer division, so a bitmap under 1,024 bytes counts as 0 KB.
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
