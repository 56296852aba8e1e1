/*
 * Looks up a point pack's child views once from its root layout and keeps them in fields, so
 * callers reach them without further lookups; bind is the only way to create one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

/**
 * The binding of one point pack of the buy point sheet (point_item): its image, size, badge,
 * reward and today texts, discount text and price.
 */
public final class PointItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView childImageview;
    public final TextView pointItemTextview;
    public final ImageView adsTextview;
    public final TextView rewardPointTextview;
    public final TextView todayPointTextview;
    public final TextView adsImageview;
    public final TextView pointPriceTextview;

    /**
     * Each lookup searches the root's view tree, and an id absent from it leaves that field null.
     */
    private PointItemBinding(ConstraintLayout root) {
        this.root = root;
        this.childImageview = root.findViewById(R.id.child_imageview);
        this.pointItemTextview = root.findViewById(R.id.point_item_textview);
        this.adsTextview = root.findViewById(R.id.ads_textview);
        this.rewardPointTextview = root.findViewById(R.id.reward_point_textview);
        this.todayPointTextview = root.findViewById(R.id.today_point_textview);
        this.adsImageview = root.findViewById(R.id.ads_imageview);
        this.pointPriceTextview = root.findViewById(R.id.point_price_textview);
    }

    /** rootView must be the pack's ConstraintLayout. */
    public static PointItemBinding bind(View rootView) {
        // A null root fails here, with its parameter name, instead of later when a field is first
        // used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class fails this cast with ClassCastException.
        return new PointItemBinding((ConstraintLayout) rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
