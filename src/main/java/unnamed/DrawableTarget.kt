package unnamed

import android.graphics.drawable.Drawable

/** Shows a loaded drawable (null while there is none). */
interface DrawableTarget {
    fun setIcon(icon: Drawable?)
}
