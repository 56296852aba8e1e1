/*
 * Binds the club main layout to an object with typed references to its banner image, the "my" and
 * club-search ripple views, the sliding tab strip, the app bar and the view pager. inflate creates
 * the view tree and passes its root to bind. bind finds the seven views in order and throws on the
 * first one missing.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;

import emotion.onekm.R;
import emotion.onekm.utils.ui.SlidingTabLayout;

/**
 * Instances exist only after bind has found all seven required views, so every public field is
 * non-null.
 */
public final class FragmentClubMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImageview;

  @NonNull
  public final RippleView myRippleView;

  @NonNull
  public final TextView myTextView;

  @NonNull
  public final RippleView searchClubRippleView;

  /**
   * SlidingTabLayout here is the app's class from emotion.onekm.utils.ui, so the view under
   * subTabLayout must be that type.
   */
  @NonNull
  public final SlidingTabLayout subTabLayout;

  /**
   * The Material Components AppBarLayout, so the tabAppbar view must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AppBarLayout tabAppbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentClubMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageview, @NonNull RippleView myRippleView,
      @NonNull TextView myTextView, @NonNull RippleView searchClubRippleView,
      @NonNull SlidingTabLayout subTabLayout, @NonNull AppBarLayout tabAppbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerImageview = bannerImageview;
    this.myRippleView = myRippleView;
    this.myTextView = myTextView;
    this.searchClubRippleView = searchClubRippleView;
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
  public static FragmentClubMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_club_main, parent, false);
    // A true flag needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id under rootView in order; if banner_imageview is missing, the first check
   * leaves with id equal to R.id.banner_imageview and nothing else is looked up.
   */
  @NonNull
  public static FragmentClubMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_imageview;
      ImageView bannerImageview = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageview == null) {
        break missingId;
      }

      id = R.id.myRippleView;
      RippleView myRippleView = ViewBindings.findChildViewById(rootView, id);
      if (myRippleView == null) {
        break missingId;
      }

      id = R.id.myTextView;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.searchClubRippleView;
      RippleView searchClubRippleView = ViewBindings.findChildViewById(rootView, id);
      if (searchClubRippleView == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentClubMainBinding((RelativeLayout) rootView, bannerImageview, myRippleView,
          myTextView, searchClubRippleView, subTabLayout, tabAppbar, viewPager);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
