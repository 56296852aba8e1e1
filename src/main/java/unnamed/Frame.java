package unnamed;

import android.view.animation.Interpolator;

/**
 * One keyframe of an animated value: the value goes from startValue at startFrame to endValue at
 * endFrame (null for the last keyframe), eased by interpolator. A keyframe without an interpolator
 * holds its start value.
 */
public class Frame<T> {
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    public Frame(T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    public boolean containsFrame(float frame) {
        return frame >= startFrame && (endFrame == null || frame < endFrame);
    }
}
