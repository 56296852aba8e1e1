/*
 * Animator listener that, on each repeat, finishes the current cycle of an ns0 controller and
 * moves its ms0 state to the next entry of state.i. Starting the animation resets the controller's
 * e counter.
 */
package unnamed;

import android.animation.Animator;

public final class RotationAnimatorListener implements Animator.AnimatorListener {
    public final ns0 controller;
    public final ms0 state;

    public RotationAnimatorListener(ns0 controller, ms0 state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        ns0 controller = this.controller;
        ms0 state = this.state;
        // Applies the end of the cycle at fraction 1.0, and only then copies e, f and g into the
        // start values k, l and m for the next cycle.
        controller.a(1.0f, state, true);
        state.k = state.e;
        state.l = state.f;
        state.m = state.g;
        // The index wraps modulo the array length, so j=2 with three entries moves to 0.
        state.a((state.j + 1) % state.i.length);
        // When controller.f is set, the animator restarts with a 1332 ms duration and the flag is
        // cleared. Otherwise e counts one more completed repeat.
        if (controller.f) {
            controller.f = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (state.n) {
                state.n = false;
            }
        } else {
            controller.e += 1.0f;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.controller.e = 0.0f;
    }

    @Override public final void onAnimationEnd(Animator animator) {}

    @Override public final void onAnimationCancel(Animator animator) {}

}
