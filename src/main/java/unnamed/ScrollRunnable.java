/*
 * Sets an animated drawable's frame range once its composition exists, and queues itself until
 * then.
 */
package unnamed;

public final class ScrollRunnable implements CompositionTask {

    public final AnimatedDrawable drawable;

    public final int minFrame;

    public final int maxFrame;

    public ScrollRunnable(AnimatedDrawable animatedDrawable, int i, int i2) {
        this.drawable = animatedDrawable;
        this.minFrame = i;
        this.maxFrame = i2;
    }

    @Override
    public final void run() {
        ContentGroupContext contentGroupContext = this.drawable.composition;
        if (contentGroupContext == null) {
            // Deferred until the drawable has its content
            this.drawable.lazyTasks.add(new ScrollRunnable(this.drawable, this.minFrame, this.maxFrame));
            return;
        }
        // Adding 0.99 keeps all of the last frame in range. For example, 10 and 20 give a range
        // from 10 to 20.99.
        this.drawable.animator.setFrameRange(this.minFrame, this.maxFrame + 0.99F);
    }
}
