/*
 * Binds an inflated club invite selection layout and exposes eight of its child views as final
 * non-null fields, among them a sliding tab strip and a view pager. Both inflate overloads feed
 * bind, which checks every id in a fixed order and calls the private constructor only when all of
 * them are found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;

import emotion.onekm.R;
import emotion.onekm.utils.ui.SlidingTabLayout;

public final class ActivityClubInviteSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final SlidingTabLayout subTabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityClubInviteSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull TextView countTextView,
      @NonNull RippleView nextRippleView, @NonNull TextView nextTextView,
      @NonNull SlidingTabLayout subTabLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.countTextView = countTextView;
    this.nextRippleView = nextRippleView;
    this.nextTextView = nextTextView;
    this.subTabLayout = subTabLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubInviteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent drops the root's layout_ attributes, because the inflater has no
    // parent to build LayoutParams for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubInviteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create matching LayoutParams; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_club_invite_select, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubInviteSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is absent:
      // backRippleView is checked first and viewPager last.
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.subTabLayout;
      // The local's declared type sets the cast, so a view with this id that is not a
      // SlidingTabLayout fails with ClassCastException instead of being treated as missing.
      SlidingTabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no field of the result is null.
      return new ActivityClubInviteSelectBinding((RelativeLayout) rootView, backRippleView,
          countTextView, nextRippleView, nextTextView, subTabLayout, titleLayout, titleTextView,
          viewPager);
    }
    // Converts the numeric id left by the break into a package:type/entry name, so a missing
    // viewPager gives a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
