/*
 * Maps a frame index onto a packed range value using a linear offset and scale, measured from the
 * extents of two sample text layouts. The constructor resolves cached bounds from the timeline
 * provider and media source and leaves both coefficients NaN. The first resolveFrameTime call
 * measures them, and later calls reuse them.
 */
package unnamed;

public final class ThumbnailTimeMapper {
    public static ThumbnailTimeMapper sharedInstance;

    public final StyleSpec timelineProvider;

    public final FrameSelector frameSelector;
    public final ScaleSpec renderer;
    public final SourceLayout mediaSource;
    public final StyleSpec cachedBounds;
    public float offsetRatio;
    public float scaleFactor;

    public ThumbnailTimeMapper(SourceLayout mediaSource,
                               StyleSpec timelineProvider,
                               ScaleSpec renderer
            , FrameSelector frameSelector) {
        this.mediaSource = mediaSource;
        this.timelineProvider = timelineProvider;
        this.renderer = renderer;
        this.frameSelector = frameSelector;
        cachedBounds = StyleResolver.resolve(timelineProvider, mediaSource);
        // NaN marks the coefficients as not yet measured.
        offsetRatio = Float.NaN;
        scaleFactor = Float.NaN;
    }

    public final long resolveFrameTime(int frameIndex, long minTimeUs) {
        if (Float.isNaN(offsetRatio) || Float.isNaN(scaleFactor)) {
            long offsetTime = BoundsFactory.createDefault(0, 0, 15);
            float start = LayoutFactory.create(SampleTexts.first, cachedBounds, offsetTime, renderer, frameSelector, 1).getExtent();
            float end = LayoutFactory.create(SampleTexts.second,
                    cachedBounds, BoundsFactory.createDefault(0, 0, 15), renderer, frameSelector, 2).getExtent();
            offsetRatio = start;
            // The scale is the difference between the second and first extents: extents 10 and 24
            // give offset 10 and scale 14.
            scaleFactor = end - start;
        }

        int seconds;
        // Index 1 takes the range's own second minimum; other indexes use offset plus scale times
        // (index - 1), rounded, floored at 0 and capped at the range's second maximum, so offset
        // 10, scale 14 and index 3 give 38.
        if (frameIndex != 1) {
            int rounded = Math.round(offsetRatio + scaleFactor
                    * (frameIndex - 1));
            seconds = rounded >= 0 ? rounded : 0;
            int maxSeconds = PackedBounds.secondMax(minTimeUs);
            if (seconds > maxSeconds) {
                seconds = maxSeconds;
            }
        } else {
            seconds = PackedBounds.secondMin(minTimeUs);
        }
        int maxSeconds = PackedBounds.secondMax(minTimeUs);
        // Keeps the first pair of the input range and replaces only its second minimum.
        return BoundsFactory.create(PackedBounds.firstMin(minTimeUs), PackedBounds.firstMax(minTimeUs),
                seconds, maxSeconds);
    }
}
