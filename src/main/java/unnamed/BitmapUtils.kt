package unnamed

import android.graphics.Bitmap
import android.os.Build

/**
 * Bitmap helpers.
 */
object BitmapUtils {
    /**
     * Whether config is HARDWARE, which exists from API 26 on.
     */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
