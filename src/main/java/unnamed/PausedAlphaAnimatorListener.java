/*
 * Listens to both an alpha animator and a transition so a fading view draws correctly and its
 * alpha can be put back. On start, a view with overlapping rendering and no layer is moved onto a
 * hardware layer, and layerChanged records that. On end, that layer is removed and, for forward
 * runs, transition alpha is reset to 1. Pausing the transition stores the current transition alpha
 * as a view tag, and clearPausedAlpha removes it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import emotion.onekm.R;

public final class PausedAlphaAnimatorListener extends AnimatorListenerAdapter implements TransitionEventListener {

    public final View view;
    public boolean layerChanged = false;

    public PausedAlphaAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancelled animation leaves the view fully opaque.
        ViewAlphaUtils.IMPL.setTransitionAlpha(view, 1f);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Only a layer this listener added is removed, so a layer type set elsewhere is left
        // alone.
        if (layerChanged) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!isReverse) {
            ViewAlphaImpl checker = ViewAlphaUtils.IMPL;
            checker.setTransitionAlpha(view, 1f);
            checker.getClass();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // overlapping content is faded on a hardware layer
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            layerChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The one-argument callback is treated as a forward run, so alpha is reset to 1.
        onAnimationEnd(animation, false);
    }

    @Override
    public final void onTransitionPause() {
        float alpha = 0;
        // A view that is INVISIBLE or GONE records 0 instead of its current transition alpha.
        if(view.getVisibility() == View.VISIBLE){
            alpha = ViewAlphaUtils.IMPL.getTransitionAlpha(view);
        }
        // insert the alpha value as a tag so it can be recovered if the animation is paused
        view.setTag(R.id.transition_pause_alpha, alpha);
    }

    @Override
    public final void onTransitionStart(TransitionBase transition) {}

    @Override
    public final void onTransitionResume(TransitionBase transition) {}

    @Override
    public final void onTransitionCancel(TransitionBase transition) {}

    @Override
    public final void clearPausedAlpha() {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionEnd(TransitionBase transition) {}
}
