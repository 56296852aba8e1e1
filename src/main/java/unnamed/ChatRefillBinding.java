/*
 * Holds the views of the chat refill sheet after they are looked up, so the fragment can reach
 * them by field. getRoot hands back the root constraint layout for showing the sheet.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the chat refill sheet (dialog_buy_item_chat_refill), as ChatRefillDialogFragment
 * looks them up: the three point options, the reward row, the caution note, buy and close.
 */
public final class ChatRefillBinding implements ViewBinding {
    /**
     * Returned by getRoot, so it must be the sheet's top view.
     */
    public final ConstraintLayout rootView;
    public final TextView buyTextView;
    public final LinearLayout cautionLayout;
    public final ImageView closeImageView;
    /**
     * firstLayout, secondLayout and thirdLayout hold the three point options in sheet order.
     */
    public final LinearLayout firstLayout;
    public final TextView pointTextView;
    public final LinearLayout rewardPointLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    /**
     * Only stores the given views; it performs no lookups and no checks.
     */
    public ChatRefillBinding(ConstraintLayout rootView, TextView buyTextView, LinearLayout cautionLayout,
            ImageView closeImageView, LinearLayout firstLayout, TextView pointTextView,
            LinearLayout rewardPointLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        this.rootView = rootView;
        this.buyTextView = buyTextView;
        this.cautionLayout = cautionLayout;
        this.closeImageView = closeImageView;
        this.firstLayout = firstLayout;
        this.pointTextView = pointTextView;
        this.rewardPointLayout = rewardPointLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
