package unnamed

/** One keyframe of an animated value: the value it starts at and the progress it starts at. */
class FrameEntry(@JvmField val startValue: Any?, @JvmField val startProgress: Float)
