package unnamed

import android.widget.FrameLayout

/**
 * Layout params of a child whose height follows its width by ratio ("width:height", e.g. "16:9");
 * the parent that holds it (AOPlayerView) measures it so.
 */
class RatioLayoutParams(width: Int, height: Int) : FrameLayout.LayoutParams(width, height) {
    var ratio: String = "16:9"

    /** The height for width, or null when ratio is not "w:h" with both positive. */
    fun heightFor(width: Int): Int? {
        val parts = ratio.split(":")
        val w = parts.getOrNull(0)?.trim()?.toFloatOrNull() ?: return null
        val h = parts.getOrNull(1)?.trim()?.toFloatOrNull() ?: return null
        if (w <= 0f || h <= 0f) return null
        return (width * h / w).toInt()
    }
}
