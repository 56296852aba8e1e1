package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Ref

/**
 * Shows the downloaded bitmap in the image view; posted to the main thread.
 */
class ImageApplyTask(
    private val imageView: ImageView,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    @JvmField val type: Byte,
) : Runnable {
    override fun run() {
        imageView.setImageBitmap(bitmap.element)
    }
}
