/*
 * Pairs window bounds with display density; equality compares both fields.
 */
package unnamed

import android.graphics.Rect

/**
 * Bounds and density of a window.
 */
data class WindowMetricsData constructor(
    val bounds: RectBounds,
    val density: Float,
) {
    /**
     * Converts an Android Rect into RectBounds before storing it.
     */
    constructor(
        bounds: Rect,
        density: Float,
    ) : this(RectBounds(bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetricsData
        if (bounds != other.bounds) return false
        // Compared as primitive floats, so a NaN density never equals itself, while 0f and -0f
        // match.
        return density == other.density
    }

    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}
