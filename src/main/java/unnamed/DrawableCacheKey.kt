/*
 * Cache key equal when drawable, crossfade and scale all match; hashCode mixes the same three
 * values, so equal keys hash equally.
 */
package unnamed

import android.graphics.drawable.Drawable

internal class DrawableCacheKey(
    val drawable: Drawable,
    val crossfade: Boolean,
    val scale: DataSource,
) : ModelKeyBase() {

    override fun equals(other: Any?): Boolean {
        return this === other || other is DrawableCacheKey && drawable == other.drawable && crossfade == other.crossfade && scale == other.scale
    }

    override fun hashCode(): Int {
        return HashHelper.combine(drawable.hashCode() * 31, 31, crossfade) + scale.hashCode()
    }
}
