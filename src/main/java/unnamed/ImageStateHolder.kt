package unnamed

import android.graphics.drawable.Drawable

/** An image being loaded: it turns a drawable into what it shows, and takes each new loading state. */
interface ImageStateHolder {
    fun toImage(drawable: Drawable): Any

    fun updateState(state: LoadingState)
}
