package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import emotion.onekm.R;

/**
 * The views of ShopMainTabActivity (activity_shop_main_tab): tabA the back button, tabB the point
 * balance that opens the point history, the title, the tab row and the pager of the point and
 * item tabs.
 */
public final class ShopMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView tabA;
    public final TextView tabB;
    public final TextView title;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public ShopMainBinding(LinearLayout rootView, ImageView tabA, TextView tabB, TextView title, TabLayout tabs,
            ViewPager2 pager) {
        this.rootView = rootView;
        this.tabA = tabA;
        this.tabB = tabB;
        this.title = title;
        this.tabs = tabs;
        this.pager = pager;
    }

    public static ShopMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_shop_main_tab, null, false);
        return new ShopMainBinding((LinearLayout) root, (ImageView) root.findViewById(R.id.back_imageview),
                (TextView) root.findViewById(R.id.point_textview), (TextView) root.findViewById(R.id.title_textview),
                (TabLayout) root.findViewById(R.id.topTabLayout), (ViewPager2) root.findViewById(R.id.main_view_pager2));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
