/*
 * Holds five views passed in at construction: the root RelativeLayout, an icon ImageView, the
 * SlidingTabLayout tab strip, the AppBarLayout and the ViewPager, each kept in a final field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import emotion.onekm.utils.ui.SlidingTabLayout;

public final class MainViewHolder {
	public final RelativeLayout root;
	public final ImageView icon;
	public final SlidingTabLayout tabs;
	public final AppBarLayout appBar;
	public final ViewPager pager;

	public MainViewHolder(RelativeLayout root, ImageView icon, SlidingTabLayout tabs, AppBarLayout appBar, ViewPager pager) {
		this.root = root;
		this.icon = icon;
		this.tabs = tabs;
		this.appBar = appBar;
		this.pager = pager;
	}
}
