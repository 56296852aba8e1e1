/*
 * Reports one RecyclerView item's add or remove animation back to a RecyclerItemAnimator. Which
 * constructor is called fixes the mode, and every callback branches on it. Start dispatches the
 * matching "starting" event. End detaches the listener and dispatches "finished". It then drops
 * the holder from the animator's pending list and lets the animator check whether every animation
 * is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAnimationListener extends AnimatorListenerAdapter {
    // 0: remove animation, 1: add animation
    public final byte mode;

    public final RecyclerView.ViewHolder viewHolder;

    public final View itemView;

    public final ViewPropertyAnimator viewAnimator;

    public final RecyclerItemAnimator itemAnimator;

    /**
     * Passing the animator before the view selects mode 0, the remove variant.
     */
    public RecyclerAnimationListener(RecyclerItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator viewAnimator, View itemView) {
        this.mode = 0;
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
    }

    /**
     * Passing the view before the animator selects mode 1, the add variant.
     */
    public RecyclerAnimationListener(RecyclerItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, View itemView, ViewPropertyAnimator viewAnimator) {
        this.mode = 1;
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled add is forced to full opacity so the item does not stay partly faded; a
        // cancelled remove falls back to the adapter's empty handler.
        switch (this.mode) {
            case 1: {
                this.itemView.setAlpha(1.0F);
                break;
            }
            default: {
                super.onAnimationCancel(animation);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        byte mode = this.mode;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        RecyclerItemAnimator itemAnimator = this.itemAnimator;
        ViewPropertyAnimator viewAnimator = this.viewAnimator;
        switch (mode) {
            case 0: {
                // Detaching first stops this listener from hearing later animations run on the
                // same ViewPropertyAnimator.
                viewAnimator.setListener(null);
                // A removed view gets its alpha reset because the same view may be shown again
                // later.
                this.itemView.setAlpha(1.0F);
                itemAnimator.dispatchRemoveFinished(viewHolder);
                // The holder leaves the pending set before dispatchFinishedWhenDone runs, so that
                // check no longer counts it.
                itemAnimator.mRemoveAnimations.remove(viewHolder);
                itemAnimator.dispatchFinishedWhenDone();
                break;
            }
            default: {
                viewAnimator.setListener(null);
                itemAnimator.dispatchAddFinished(viewHolder);
                itemAnimator.mAddAnimations.remove(viewHolder);
                itemAnimator.dispatchFinishedWhenDone();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0: {
                this.itemAnimator.dispatchRemoveStarting(this.viewHolder);
                break;
            }
            default: {
                this.itemAnimator.dispatchAddStarting(this.viewHolder);
            }
        }
    }
}
