package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.IOException

/**
 * Reads one image's header (type, orientation, gain-map marker) and decodes it.
 */
interface ImageHeaderReader {
    @Throws(IOException::class)
    fun hasMarker(): Boolean

    @Throws(IOException::class)
    fun getOrientation(): Int

    @Throws(IOException::class)
    fun getImageType(): ImageType

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    fun stopGrowingBuffers()
}
