package unnamed;

import java.util.List;

/**
 * A value animated through a list of keyframes: animationProgress is the current frame; the
 * keyframe holding it, and the progress within that keyframe, give the value.
 */
public abstract class FrameAnimation {
    public final List keyframes;
    public float animationProgress;
    public FrameValueCallback valueCallback;

    public FrameAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.animationProgress = progress;
    }

    /** The keyframe holding the current frame: the last one before it when none holds it. */
    public Frame getCurrentKeyframe() {
        Frame current = (Frame) keyframes.get(0);
        for (Object o : keyframes) {
            Frame keyframe = (Frame) o;
            if (keyframe.startFrame > animationProgress) {
                break;
            }
            current = keyframe;
            if (keyframe.containsFrame(animationProgress)) {
                break;
            }
        }
        return current;
    }

    /** How far the current frame is into its keyframe, from 0 to 1, before easing. */
    public float getLinearProgress() {
        Frame keyframe = getCurrentKeyframe();
        if (keyframe.isStatic() || keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        float progress = (animationProgress - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
        return Math.max(0f, Math.min(1f, progress));
    }

    public Object getValue() {
        Frame keyframe = getCurrentKeyframe();
        float linear = getLinearProgress();
        float eased = keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
        return getValue(keyframe, eased);
    }

    public abstract Object getValue(Frame keyframe, float progress);
}
