package unnamed

/** Where text sits in extra line height: 0 at the top, 1 at the bottom, -1 proportionally. */
class LineHeightAlignment(@JvmField val value: Float) {
    companion object {
        /** Throws when value is neither from 0 to 1 nor -1. */
        @JvmStatic
        fun validate(value: Float) {
            require(value in 0.0f..1.0f || value == -1.0f) { "topRatio should be in [0..1] range or -1" }
        }
    }
}
