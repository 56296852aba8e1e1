package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

/** A keyframe of a point that moves along path, from startValue to endValue. */
public class PathFrame extends Frame<PointF> {
    public final Path path;

    public PathFrame(PointF startValue, PointF endValue, Interpolator interpolator, float startFrame, Float endFrame, Path path) {
        super(startValue, endValue, interpolator, startFrame, endFrame);
        this.path = path;
    }
}
