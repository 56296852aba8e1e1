/*
 * Gives typed access to the four required views of the fragment_photo_main layout: an ImageView, a
 * SlidingTabLayout, an AppBarLayout and a ViewPager. inflate builds the tree and passes its root
 * to bind, which resolves each id in turn. bind then builds the instance through the private
 * constructor, or throws naming the first id it could not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import emotion.onekm.R;
import emotion.onekm.utils.ui.SlidingTabLayout;

public final class FragmentPhotoMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImageview;

  @NonNull
  public final SlidingTabLayout subTabLayout;

  @NonNull
  public final AppBarLayout tabAppbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPhotoMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageview, @NonNull SlidingTabLayout subTabLayout,
      @NonNull AppBarLayout tabAppbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerImageview = bannerImageview;
    this.subTabLayout = subTabLayout;
    this.tabAppbar = tabAppbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; with a parent and false, the inflater
   * uses parent only for the root's layout parameters.
   */
  @NonNull
  public static FragmentPhotoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id fails with the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here is image, tabs, app bar, pager; when several are absent, the error reports
      // the first in this order.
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

      // The layout root must itself be a RelativeLayout, or this cast fails.
      return new FragmentPhotoMainBinding((RelativeLayout) rootView, bannerImageview, subTabLayout,
          tabAppbar, viewPager);
    }
    // Example: with banner_imageview missing, id still equals R.id.banner_imageview and the
    // message names it in package:id/banner_imageview form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
