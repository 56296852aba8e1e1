/*
 * Shows a toolbar while an animation runs and applies the stored visibility when it ends, unless
 * the animation was cancelled first.
 */
package unnamed;

public final class VisibilityListener extends AnimatorListenerBase {
    public final ToolbarHolder holder;
    public final byte visibilityOnEnd;
    public boolean cancelled;

    public VisibilityListener(ToolbarHolder holder, int visibilityOnEnd) {
        this.holder = holder;
        // View visibility constants such as VISIBLE 0, INVISIBLE 4 and GONE 8 fit in a byte, so
        // the narrowing keeps them intact.
        this.visibilityOnEnd = (byte) visibilityOnEnd;
        this.cancelled = false;
    }

    @Override
    public final void onCancel() {
        cancelled = true;
    }

    @Override
    public final void onStart() {
        holder.toolbar.setVisibility(0);
    }

    @Override
    public final void onEnd() {
        // A cancelled animation leaves the toolbar visible, as onStart set it.
        if (cancelled) {
            return;
        }
        holder.toolbar.setVisibility(visibilityOnEnd);
    }
}
