package unnamed

import android.graphics.Bitmap
import android.os.Build

/** Bitmap configs: a those an image may be transformed in. */
object l {
    @JvmField
    val a: Set<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16) else setOf(Bitmap.Config.ARGB_8888)
}
