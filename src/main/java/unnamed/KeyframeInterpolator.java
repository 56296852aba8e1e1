/*
 * Produces a keyframe's value at a fraction, with mode choosing how: mode 0 blends two integers,
 * mode 1 interpolates integers using values cached on the keyframe, and any other mode returns
 * FrameValue objects without blending. When valueCallback is set it is asked first; modes 0 and 1
 * fall back to their own arithmetic when it returns null, while other modes return its result as
 * is.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Interpolates keyframe values; the mode selects between integer values with a start fallback,
 * cached integer values and frame values.
 */
public final class KeyframeInterpolator extends KeyframeAnimationBase {
	public final byte mode;
	public KeyframeInterpolator(List list, byte mode) {
		super(list);
		this.mode = mode;
	}

	@Override
	public final Object interpolate(KeyframeData keyframe, float fraction) {
		switch (this.mode) {
			case 0 -> {
				return this.interpolateInt(keyframe, fraction);
			}
			case 1 -> {
				Object start = keyframe.startValue;
				Integer result;
				if (start != null) {
					Object end = keyframe.endValue;
					int endInt;
					// 784923401 marks a cache slot that has not been filled yet
					if (end == null) {
						// With no end value the start value doubles as the end, so the result
						// stays at the start value for any fraction.
						endInt = keyframe.startIntCache;
						if (endInt == 784923401) {
							endInt = (Integer) start;
							keyframe.startIntCache = endInt;
						}
					} else {
						endInt = keyframe.endIntCache;
						if (endInt == 784923401) {
							endInt = (Integer) end;
							keyframe.endIntCache = endInt;
						}
					}

					DiffInput callback = this.valueCallback;
					Integer callbackValue;
					int value;
					if (callback != null && (callbackValue = (Integer) callback.getValue(keyframe.startFrame, keyframe.endFrame, (Integer) start, endInt, fraction, this.getLinearProgress(), this.progress)) != null) {
						value = callbackValue;
					} else {
						int startInt = keyframe.startIntCache;
						if (startInt == 784923401) {
							startInt = (Integer) start;
							keyframe.startIntCache = startInt;
						}
						PointF point = GeometryUtils.tempPoint;
						// Truncates toward zero and does not clamp the fraction: start 10, end 20,
						// fraction 0.25 gives 0.25*10+10 = 12.5, returned as 12.
						value = (int) (fraction * (endInt - startInt) + startInt);
					}
					result = value;
				} else {
					// Mode 1 needs only a start value; without one the error is reported and null
					// is returned.
					ErrorReporter3.report("Missing values for keyframe.");
					result = null;
				}
				return result;
			}
			default -> {
				Object start = keyframe.startValue;
				DiffInput callback = this.valueCallback;
				FrameValue value;
				if (callback != null) {
					float startFrame = keyframe.startFrame;
					Float endFrame = keyframe.endFrame;
					// A missing end frame reaches the callback as Float.MAX_VALUE, and a missing
					// end value as the start value.
					float endFrameValue = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
					FrameValue startValue = (FrameValue) start;
					Object endValue = keyframe.endValue;
					value = (FrameValue) callback.getValue(startFrame, endFrameValue, startValue, endValue == null ? startValue : (FrameValue) endValue, fraction, this.getInterpolatedProgress(), this.progress);
				} else {
					// Without a callback the value steps: the end value is returned only at
					// fraction exactly 1.0 and when present, otherwise the start value.
					if (fraction == 1.0F) {
						Object endValue = keyframe.endValue;
						if (endValue != null) {
							return (FrameValue) endValue;
						}
					}
					value = (FrameValue) start;
				}
				return value;
			}
		}
	}

	/**
	 * Returns the interpolated value between the keyframe's start value
	 * and end value.
	 */
	public int interpolateInt(KeyframeData keyframe, float fraction) {
		Object start = keyframe.startValue;
		Object startValue = keyframe.startValue;
		// Both start and end values are required; otherwise the error is reported and 0 is
		// returned.
		if (start != null && keyframe.endValue != null) {
			DiffInput callback = this.valueCallback;
			if (callback != null) {
				Float endFrame = keyframe.endFrame;
				// The callback is asked only when the keyframe has an end frame; a null answer
				// falls through to blending.
				if (endFrame != null) {
					Integer value = (Integer) callback.getValue(keyframe.startFrame, endFrame, (Integer) startValue, (Integer) keyframe.endValue, fraction, this.getLinearProgress(), this.progress);
					if (value != null) {
						return value;
					}
				}
			}

			return IntBlender.blend(GeometryUtils.clamp(fraction, 0.0F, 1.0F), (Integer) startValue, (Integer) keyframe.endValue);
		}

		ErrorReporter3.report("Missing values for keyframe.");
		return 0;
	}
}
