package unnamed

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.IOException
import java.nio.ByteBuffer

/**
 * An image header parser that can also tell whether the image carries a multi-picture marker.
 */
interface HeaderParser : ImageHeaderParser {
    @Throws(IOException::class)
    fun hasMarker(buffer: ByteBuffer, pool: ArrayPool): Boolean
}
