package unnamed

import android.graphics.Bitmap
import android.os.Build

/** Bitmap config checks. */
object nt3 {
    /** Whether config is the hardware one. */
    @JvmStatic
    fun B(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
