/*
 * Holder for the already-inflated views of one row layout, each stored once in a public final
 * field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RowViews {
    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout bodyLayout;
    public final TextView subtitleView;
    public final LinearLayout footerLayout;

    /**
     * This class does no view lookup; the caller passes each view in, and the fields keep them as
     * given.
     */
    public RowViews(ConstraintLayout rootLayout, TextView titleView, ImageView iconView, LinearLayout bodyLayout, TextView subtitleView, LinearLayout footerLayout) {
        this.titleView = titleView;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }
}
