package unnamed

/** The keyframes of an animated value, from startValue() to endValue() progress. */
interface FrameSource {
    fun isEmpty(): Boolean

    fun currentFrame(): FrameEntry

    fun isCachedAt(value: Float): Boolean

    fun hasChangedAt(value: Float): Boolean

    fun startValue(): Float

    fun endValue(): Float
}
