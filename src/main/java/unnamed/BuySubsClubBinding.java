/*
 * Keeps the views of either of two purchase sheets in one ViewBinding type. The constructor that
 * is called decides which sheet the object describes. rootView, buyTextview and closeImageview are
 * set by both constructors. Each constructor fills its own sheet's group of fields, so the two
 * groups never hold views at the same time. Every field is final, so a binding stays on one sheet;
 * callers must know which sheet they hold before they read a group's views.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the two purchase sheets, as their dialogs look them up. BuyPointDialog
 * (dialog_buy_point) fills the five point packs, the point balance and the reward row;
 * BuySubsClubDialog fills the two subscription plans with their prices, the terms and privacy
 * links and the bottom bar. Both have the buy and close buttons; the other sheet's views stay
 * null.
 */
public final class BuySubsClubBinding implements ViewBinding {
    /**
     * getRoot returns this layout, the one passed to either constructor.
     */
    public final ConstraintLayout rootView;
    public final TextView buyTextview;
    public final ImageView closeImageview;

    /**
     * The five slots are numbered 1 to 5, but the point constructor takes them in the order fifth,
     * first, fourth, second, third, mixed among other parameters.
     */
    public final PointItemBinding pointStatus1Layout;
    public final PointItemBinding pointStatus2Layout;
    public final PointItemBinding pointStatus3Layout;
    public final PointItemBinding pointStatus4Layout;
    public final PointItemBinding pointStatus5Layout;
    public final TextView pointTextview;
    public final LinearLayout rewardPointLayout;

    public final FrameLayout bottomLayout;
    public final LinearLayout firstLayout;
    public final TextView firstPriceTextview;
    public final TextView privacyTextview;
    public final LinearLayout secondLayout;
    public final TextView secondPriceTextview;
    public final TextView termsTextview;

    /** The point packs sheet. */
    public BuySubsClubBinding(ConstraintLayout rootView, TextView buyTextview, ImageView closeImageview,
            PointItemBinding fifth, PointItemBinding first, PointItemBinding fourth, TextView pointTextview,
            LinearLayout rewardPointLayout, PointItemBinding second, PointItemBinding third) {
        this.rootView = rootView;
        this.buyTextview = buyTextview;
        this.closeImageview = closeImageview;
        // Each slot is matched to its parameter by name. All five share one type, so swapping two
        // arguments still compiles and shows the packs in the wrong slots.
        this.pointStatus1Layout = first;
        this.pointStatus2Layout = second;
        this.pointStatus3Layout = third;
        this.pointStatus4Layout = fourth;
        this.pointStatus5Layout = fifth;
        this.pointTextview = pointTextview;
        this.rewardPointLayout = rewardPointLayout;
        // Java makes every constructor assign each final field, so the subscription views this
        // sheet lacks are set to null here.
        this.bottomLayout = null;
        this.firstLayout = null;
        this.firstPriceTextview = null;
        this.privacyTextview = null;
        this.secondLayout = null;
        this.secondPriceTextview = null;
        this.termsTextview = null;
    }

    /** The club subscription sheet. */
    public BuySubsClubBinding(ConstraintLayout rootView, FrameLayout bottomLayout, TextView buyTextview,
            ImageView closeImageview, LinearLayout firstLayout, TextView firstPriceTextview,
            TextView privacyTextview, LinearLayout secondLayout, TextView secondPriceTextview,
            TextView termsTextview) {
        this.rootView = rootView;
        this.buyTextview = buyTextview;
        this.closeImageview = closeImageview;
        // The point-pack views, which a subscription-sheet binding never has, are set to null for
        // the same reason.
        this.pointStatus1Layout = null;
        this.pointStatus2Layout = null;
        this.pointStatus3Layout = null;
        this.pointStatus4Layout = null;
        this.pointStatus5Layout = null;
        this.pointTextview = null;
        this.rewardPointLayout = null;
        this.bottomLayout = bottomLayout;
        this.firstLayout = firstLayout;
        this.firstPriceTextview = firstPriceTextview;
        this.privacyTextview = privacyTextview;
        this.secondLayout = secondLayout;
        this.secondPriceTextview = secondPriceTextview;
        this.termsTextview = termsTextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
