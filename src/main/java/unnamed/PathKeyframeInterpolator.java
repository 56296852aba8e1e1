/*
 * Computes the animated point for a path keyframe at a given progress. A value callback, if one is
 * set and the keyframe has an end frame, may supply the point. Without that, a keyframe with no
 * path yields its start value, and a keyframe with a path yields the point at progress times the
 * path length. Progress outside 0 to 1 carries the point straight on along the tangent. The
 * returned PointF is reused, so the next call overwrites it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

/** Animates a point along the path of each keyframe. */
public final class PathKeyframeInterpolator extends FrameAnimation {

    public PathFrame cachedKeyframe;
    public final PointF point;
    public final float[] position;
    public final float[] tangent;
    public final PathMeasure pathMeasure;

    public PathKeyframeInterpolator(ArrayList keyframes) {
        super (keyframes);
        this.point = new PointF();
        this.position = new float[2];
        this.tangent = new float[2];
        this.pathMeasure = new PathMeasure();
    }

	@Override
	 public final Object getValue(Frame keyframe, float progress) {
        PathFrame pathFrame = (PathFrame) keyframe;
        Path path = pathFrame.path;
        Object callbackValue;
        if (this.valueCallback != null && keyframe.endFrame != null && (callbackValue = ((PointF)this.valueCallback.getValueInternal(pathFrame.startFrame, pathFrame.endFrame, (PointF) pathFrame.startValue, (PointF) pathFrame.endValue, this.getLinearProgress(), progress, this.animationProgress))) != null) {
            return (PointF)callbackValue;
        } else {
            if (path == null) {
                return (PointF) keyframe.startValue;
            } else {
                PathFrame cached = this.cachedKeyframe;
                // The PathMeasure is reset only when the keyframe changes, since setPath measures
                // the whole path.
                if (cached != pathFrame) {
                    this.pathMeasure.setPath(path, false);
                    this.cachedKeyframe = pathFrame;
                }
                float length = this.pathMeasure.getLength();
                float distance = length * progress;
                this.pathMeasure.getPosTan(distance, this.position, this.tangent);
                PointF point = this.point;
                float[] position = this.position;
                point.set(position[0], position[1]);
                if (distance < 0.0f) {
                    float[] tangent = this.tangent;
                    // getPosTan pins distance to the path, so the point is pushed on along the
                    // tangent. Example: with length 100 and progress -0.1, distance is -10, and
                    // the start point moves 10 units back along the start tangent.
                    point.offset(tangent[0] * distance, distance * tangent[1]);
                } else if (distance > length) {
                    float[] tangent = this.tangent;
                    float overshoot = distance - length;
                    point.offset(tangent[0] * overshoot, tangent[1] * overshoot);
                }
                return this.point;
            }
        }
    }
}
