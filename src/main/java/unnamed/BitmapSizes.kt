package unnamed

import android.graphics.Bitmap

/**
 * Bitmap memory sizes.
 */
object BitmapSizes {
    /**
     * The bytes the bitmap's pixels take; 0 once it is recycled.
     */
    @JvmStatic
    fun allocationSize(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
