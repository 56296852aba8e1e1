package unnamed

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Blurs a picture for the guide's blurred backdrop (iv_blurring_background): the source is scaled
 * down to an eighth and box-blurred; the ImageView scales the small result back up smoothly.
 */
class BitmapFilter(private val source: Bitmap) {

    fun result(): Bitmap {
        val width = maxOf(1, source.width / 8)
        val height = maxOf(1, source.height / 8)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        val blurred = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                var count = 0
                // Averages the pixels within RADIUS on each side, clipped at the edges.
                for (dy in -RADIUS..RADIUS) {
                    val yy = y + dy
                    if (yy < 0 || yy >= height) continue
                    for (dx in -RADIUS..RADIUS) {
                        val xx = x + dx
                        if (xx < 0 || xx >= width) continue
                        val c = pixels[yy * width + xx]
                        a += Color.alpha(c)
                        r += Color.red(c)
                        g += Color.green(c)
                        b += Color.blue(c)
                        count++
                    }
                }
                blurred[y * width + x] = Color.argb(a / count, r / count, g / count, b / count)
            }
        }
        return Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888)
    }

    private companion object {
        const val RADIUS = 3
    }
}
