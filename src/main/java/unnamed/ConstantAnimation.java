package unnamed;

import java.util.List;

/** An animated value whose keyframes are static: each keyframe holds its start value. */
public final class ConstantAnimation extends FrameAnimation {
    public final byte mode;

    public ConstantAnimation(List keyframes, byte mode) {
        super(keyframes);
        this.mode = mode;
    }

    @Override
    public Object getValue(Frame keyframe, float progress) {
        return keyframe.startValue;
    }
}
