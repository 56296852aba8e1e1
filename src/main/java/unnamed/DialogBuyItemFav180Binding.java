package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the favourite-list item sheet (dialog_buy_item_fav180), as BuyItemDialog looks them
 * up: the one item option, the point balance, buy and close.
 */
public final class DialogBuyItemFav180Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView buyTextView;
    public final ImageView closeImageView;
    public final LinearLayout firstLayout;
    public final TextView pointTextView;

    public DialogBuyItemFav180Binding(ConstraintLayout rootView, TextView buyTextView, ImageView closeImageView,
            LinearLayout firstLayout, TextView pointTextView) {
        this.rootView = rootView;
        this.buyTextView = buyTextView;
        this.closeImageView = closeImageView;
        this.firstLayout = firstLayout;
        this.pointTextView = pointTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
