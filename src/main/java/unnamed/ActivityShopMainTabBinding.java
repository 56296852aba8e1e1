/*
 * Keeps the views of the shop screen's tab layout in final fields, each set once by the
 * constructor; getRoot hands back the root LinearLayout, as the ViewBinding interface requires.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_shop_main_tab that the shop screen uses, as ActionInvoker code 7 finds them.
 */
public final class ActivityShopMainTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backImageView;
    public final ViewPager2 mainViewPager;
    public final TextView pointTextView;
    public final TabLayout topTabLayout;

    /**
     * Stores each view as given, with no null check, so a missing view shows up only when a caller
     * uses that field.
     */
    public ActivityShopMainTabBinding(LinearLayout rootView, ImageView backImageView, ViewPager2 mainViewPager,
                                      TextView pointTextView, TabLayout topTabLayout) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.mainViewPager = mainViewPager;
        this.pointTextView = pointTextView;
        this.topTabLayout = topTabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
