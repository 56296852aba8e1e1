/*
 * Wraps the fragment_say_main layout and exposes its banner image, tab strip, app bar and pager as
 * fields. Both inflate methods build the layout and pass the root to bind. bind looks up the four
 * required children in order and constructs the binding only when all of them exist. The first
 * missing one ends the search and is reported by name in a NullPointerException.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import emotion.onekm.R;
import emotion.onekm.utils.ui.SlidingTabLayout;

public final class FragmentSayMainBinding implements ViewBinding {
  /**
   * The RelativeLayout root, returned by getRoot. bind casts its argument to this type only after
   * all four lookups succeed.
   */
  private final RelativeLayout rootView;

  public final ImageView bannerImageview;

  /**
   * A SlidingTabLayout from the app's own ui utilities. The lookup result is cast to this type, so
   * another view class under the id subTabLayout throws ClassCastException.
   */
  public final SlidingTabLayout subTabLayout;

  public final AppBarLayout tabAppbar;

  public final ViewPager viewPager;

  private FragmentSayMainBinding(RelativeLayout rootView, ImageView bannerImageview,
      SlidingTabLayout subTabLayout, AppBarLayout tabAppbar, ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerImageview = bannerImageview;
    this.subTabLayout = subTabLayout;
    this.tabAppbar = tabAppbar;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSayMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSayMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_say_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSayMainBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is banner_imageview while the field is bannerImageview. The checks run banner,
      // tabs, app bar, then pager, and that order decides which id the exception names when
      // several are missing.
      id = R.id.banner_imageview;
      ImageView bannerImageview = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageview == null) {
        break missingId;
      }

      id = R.id.subTabLayout;
      SlidingTabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayout == null) {
        break missingId;
      }

      id = R.id.tabAppbar;
      AppBarLayout tabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tabAppbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSayMainBinding((RelativeLayout) rootView, bannerImageview, subTabLayout,
          tabAppbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
