package unnamed;

/**
 * Replaces an animation's value: gets the current keyframe's bounds and values and the progress
 * within it, and returns the value to use (null keeps the animation's own).
 */
public interface FrameValueCallback<T> {
    T getValueInternal(float startFrame, Float endFrame, T startValue, T endValue, float linearProgress,
            float interpolatedProgress, float overallProgress);
}
