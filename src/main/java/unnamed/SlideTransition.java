/*
 * Drives a slide effect for a view from one of four sides. It keeps the last applied translation
 * and alpha in a SlideState, so the view is touched only when a value changes. The constructor
 * checks the side, sets rest values in the state, and installs a background drawable when given a
 * non-transparent color. applyTranslation and applyAlpha map a progress value onto the state, and
 * onto the view when a TargetView is attached; with no target, only the state changes.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;

public final class SlideTransition {

    public final SlideState state;

    /**
     * Side codes 1 and 4 move along X, and 2 and 8 move along Y; the constructor accepts no other
     * value.
     */
    public final byte side;
    public int color;
    public final ColorDrawable background;
    public final boolean enabled;

    static {
        new PathInterpolator(0f, 0f, 0f, 1f);
        new PathInterpolator(0.6f, 0f, 1f, 1f);
        new PathInterpolator(0f, 0f, 0.2f, 1f);
        new PathInterpolator(0.4f, 0f, 1f, 1f);
    }

    public EasingCurve startInterpolator = EasingCurve.DEFAULT;
    public EasingCurve endInterpolator = EasingCurve.DEFAULT;

    public SlideListener listener = null;

    public SlideTransition(int side, int color) {
        SlideState initialState = new SlideState();
        initialState.distanceX = -1;
        initialState.distanceY = -1;
        initialState.curve = EasingCurve.DEFAULT;
        initialState.active = false;
        initialState.background = null;
        initialState.translateX = 0f;
        initialState.translateY = 0f;
        initialState.alpha = 1f;
        state = initialState;

        // Any other side fails. The throw null after Checks.fail ends that branch even if fail
        // returns, so the final side field is assigned on every path that continues.
        switch (side) {
            case 1:
            case 2:
            case 4:
            case 8:
                this.side = (byte) side;
                break;
            default:
                Checks.fail(TextUtil.concat(side, "Unexpected side: "));
                throw null;
        }

        background = new ColorDrawable();
        this.color = Color.TRANSPARENT;

        enabled = true;

        // A transparent color leaves state.background null and does not touch the view's
        // background.
        if (color != Color.TRANSPARENT) {
            this.color = color;
            background.setColor(color);
            state.background = background;
            TargetView target = state.target;
            if (target != null) {
                ((View) target.view).setBackground(background);
            }
        }

    }

    public final void applyAlpha(float alpha) {
        // The factor is 1, so the given alpha passes through unchanged.
        float d = alpha * (1f - 0);
        if (state.alpha != d) {
            state.alpha = d;
            TargetView target = state.target;
            if (target != null) {
                ((View) target.view).setAlpha(d);
            }
        }
    }

    public final void applyTranslation(float offset) {
        float translation = offset * (1f - 0);

        // Progress 1 puts the view at rest with offset 0, and lower progress moves it out by a
        // share of the distance. The offset is negative for sides 1 and 2 and positive for sides 4
        // and 8. For side 1 with distanceX 200 and offset 0.25, the result is -(1 - 0.25) * 200 =
        // -150.
        switch (side) {
            case 1: {
                float offsetX = -(1f - translation) * state.distanceX;
                if (state.translateX != offsetX) {
                    state.translateX = offsetX;
                    TargetView target = state.target;
                    if (target != null) {
                        ((View) target.view).setTranslationX(offsetX);
                    }
                }
                break;
            }
            case 2: {
                float offsetY = -(1f - translation) * state.distanceY;
                if (state.translateY != offsetY) {
                    state.translateY = offsetY;
                    TargetView target = state.target;
                    if (target != null) {
                        ((View) target.view).setTranslationY(offsetY);
                    }
                }
                break;
            }
            case 4: {
                float offsetX = (1f - translation) * state.distanceX;
                if (state.translateX != offsetX) {
                    state.translateX = offsetX;
                    TargetView target = state.target;
                    if (target != null) {
                        ((View) target.view).setTranslationX(offsetX);
                    }
                }
                break;
            }
            case 8: {
                float offsetY = (1f - translation) * state.distanceY;
                if (state.translateY != offsetY) {
                    state.translateY = offsetY;
                    TargetView target = state.target;
                    if (target != null) {
                        ((View) target.view).setTranslationY(offsetY);
                    }
                }
                break;
            }
        }
    }

}
